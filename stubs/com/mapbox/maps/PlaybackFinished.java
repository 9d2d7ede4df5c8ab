// Stand-in for the Mapbox recorder playback-finished callback.
package com.mapbox.maps;

public interface PlaybackFinished {
    void run();
}
