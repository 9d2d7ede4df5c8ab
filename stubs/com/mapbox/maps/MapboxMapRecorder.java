// Stand-in for the Mapbox map recorder; only the library-internal playback-finished relay.
package com.mapbox.maps;

public final class MapboxMapRecorder {
    private MapboxMapRecorder() {}

    /** Library-internal relay; this stand-in records and replays nothing. */
    public static void relayPlaybackFinished(Object completion) {
    }
}
