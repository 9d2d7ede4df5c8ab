// Stand-in for the Mapbox map controller; only the library-internal relay the code calls.
package com.mapbox.maps;

public final class MapController {
    private MapController() {}

    /** Library-internal camera-change relay; nothing listens in this stand-in. */
    public static void relayCameraChanged(Object sink, CameraChangedCoalesced event) {
    }
}
