// Stand-in for the Mapbox renderer widget: something drawn over the map at a position.
package com.mapbox.maps.renderer.widget;

public abstract class Widget {
    public abstract WidgetPosition getPosition();
}
