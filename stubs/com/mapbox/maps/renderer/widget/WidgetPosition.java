// Stand-in for the Mapbox widget position: alignment in the surface plus an offset in pixels.
package com.mapbox.maps.renderer.widget;

public final class WidgetPosition {
    public enum Horizontal { LEFT, CENTER, RIGHT }

    public enum Vertical { TOP, CENTER, BOTTOM }

    public final Horizontal horizontalAlignment;
    public final Vertical verticalAlignment;
    public final float offsetX;
    public final float offsetY;

    WidgetPosition(Builder b) {
        horizontalAlignment = b.horizontalAlignment;
        verticalAlignment = b.verticalAlignment;
        offsetX = b.offsetX;
        offsetY = b.offsetY;
    }

    public static final class Builder {
        public Horizontal horizontalAlignment = Horizontal.LEFT;
        public Vertical verticalAlignment = Vertical.TOP;
        public float offsetX;
        public float offsetY;

        public WidgetPosition build() { return new WidgetPosition(this); }
    }
}
