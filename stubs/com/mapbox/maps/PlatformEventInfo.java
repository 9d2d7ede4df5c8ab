// Stand-in for the Mapbox platform event (a click at a screen point).
package com.mapbox.maps;

public final class PlatformEventInfo {
    public final PlatformEventType type;
    public final ScreenCoordinate screenCoordinate;

    public PlatformEventInfo(PlatformEventType type, ScreenCoordinate screenCoordinate) {
        this.type = type;
        this.screenCoordinate = screenCoordinate;
    }
}
