// Stand-in for the Mapbox platform event types.
package com.mapbox.maps;

public enum PlatformEventType {
    CLICK
}
