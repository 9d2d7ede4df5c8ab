// Plain stand-in for the Mapbox core gestures handler: the engine is told when a gesture starts and ends (no engine here).
package com.mapbox.maps.util;

import com.mapbox.maps.MapboxMap;

public final class CoreGesturesHandler {
    public CoreGesturesHandler(MapboxMap map, MapboxMap cameraDelegate) {
    }

    public void notifyCoreGestureStarted() {}

    public void notifyCoreTouchEnded() {}
}
