// Stand-in for the Mapbox CameraOptions: a camera change where null fields stay as they are.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

/**
 * No anchor can be read back, unlike Mapbox's CameraOptions, which carries the anchor on to the
 * camera change.
 */
public final class CameraOptions {
    private final Point center;
    private final EdgeInsets padding;
    private final Double zoom;
    private final Double bearing;
    private final Double pitch;

    CameraOptions(Builder b) {
        center = b.center;
        padding = b.padding;
        zoom = b.zoom;
        bearing = b.bearing;
        pitch = b.pitch;
    }

    public Point getCenter() { return center; }

    public EdgeInsets getPadding() { return padding; }

    public Double getZoom() { return zoom; }

    public Double getBearing() { return bearing; }

    public Double getPitch() { return pitch; }

    public static final class Builder {
        private Point center;
        private EdgeInsets padding;
        private Double zoom;
        private Double bearing;
        private Double pitch;

        public Builder center(Point v) { center = v; return this; }

        public Builder padding(EdgeInsets v) { padding = v; return this; }

        /** The stand-in map zooms about its center, so the anchor is not kept. */
        public Builder anchor(ScreenCoordinate v) { return this; }

        public Builder zoom(Double v) { zoom = v; return this; }

        public Builder bearing(Double v) { bearing = v; return this; }

        public Builder pitch(Double v) { pitch = v; return this; }

        public CameraOptions build() { return new CameraOptions(this); }
    }
}
