// Stand-in for the Mapbox platform event (a click at a screen point).
package com.mapbox.maps;

/**
 * Type and point are dropped, unlike the Mapbox record, which keeps both.
 */
public final class PlatformEventInfo {
    public PlatformEventInfo(PlatformEventType type, ScreenCoordinate screenCoordinate) {
    }
}
