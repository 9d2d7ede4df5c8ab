// Stand-in for the Mapbox camera-changed callback.
package com.mapbox.maps;

public interface CameraChangedCoalescedCallback {
    void run(CameraChangedCoalesced event);
}
