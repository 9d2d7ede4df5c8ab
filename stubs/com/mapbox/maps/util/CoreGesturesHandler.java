// Stand-in for the Mapbox core gestures handler: tracks whether a gesture is in progress.
package com.mapbox.maps.util;

import com.mapbox.maps.MapboxMap;

public final class CoreGesturesHandler {
    public final MapboxMap map;
    public boolean gestureInProgress;

    public CoreGesturesHandler(MapboxMap map, MapboxMap cameraDelegate) {
        this.map = map;
    }

    public void notifyCoreGestureStarted() { gestureInProgress = true; }

    public void notifyCoreTouchEnded() { gestureInProgress = false; }
}
