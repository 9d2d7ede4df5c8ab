// Stand-in for the Mapbox camera-changed event.
package com.mapbox.maps;

public final class CameraChangedCoalesced {
    private final CameraState cameraState;

    public CameraChangedCoalesced(CameraState cameraState) { this.cameraState = cameraState; }

    public CameraState getCameraState() { return cameraState; }
}
