/*
 * Models a map circle at one point. The constructor tags the given property object with the id,
 * dragging turns a touch position into a new point through the projection, and
 * reportDataDrivenProperties tells the shared manager which circle style keys this annotation
 * sets.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Point;
import com.mapbox.maps.ScreenCoordinate;

public final class CircleAnnotation
extends Annotation {
    public final AnnotationManager annotationManager;

    public CircleAnnotation(String id, AnnotationManager annotationManager, JsonObject properties, Point point) {
        super(point, properties, id);
        this.annotationManager = annotationManager;
        // Runs after super and writes into the caller's own JsonObject; an existing
        // "CircleAnnotation" entry is replaced by this id.
        properties.addProperty("CircleAnnotation", id);
    }

    @Override
    public final Geometry draggedGeometry(MapProjection mapProjection, TouchInput touchInput) {
        Point point = mapProjection.coordinateForPixel(new ScreenCoordinate(touchInput.x, touchInput.y));
        double latitude = point.latitude();
        // Points beyond the Web Mercator latitude limit are rejected.
        if (!(latitude > 85.05112877980659) && !(latitude < -85.05112877980659)) {
            // The bounds are inclusive. A latitude of 85.0 or exactly ±85.05112877980659 returns
            // the point, while 86.0 falls through to null. A NaN latitude fails both comparisons
            // and is also returned.
            return point;
        }
        return null;
    }

    @Override
    public final void reportDataDrivenProperties() {
        if (properties.get("circle-sort-key") != null) {
            this.annotationManager.enableDataDrivenProperty("circle-sort-key");
        }
        if (properties.get("circle-blur") != null) {
            this.annotationManager.enableDataDrivenProperty("circle-blur");
        }
        if (properties.get("circle-color") != null) {
            this.annotationManager.enableDataDrivenProperty("circle-color");
        }
        if (properties.get("circle-opacity") != null) {
            this.annotationManager.enableDataDrivenProperty("circle-opacity");
        }
        if (properties.get("circle-radius") != null) {
            this.annotationManager.enableDataDrivenProperty("circle-radius");
        }
        if (properties.get("circle-stroke-color") != null) {
            this.annotationManager.enableDataDrivenProperty("circle-stroke-color");
        }
        if (properties.get("circle-stroke-opacity") != null) {
            this.annotationManager.enableDataDrivenProperty("circle-stroke-opacity");
        }
        if (properties.get("circle-stroke-width") != null) {
            this.annotationManager.enableDataDrivenProperty("circle-stroke-width");
        }
        if (properties.get("circle-color-use-theme") != null) {
            this.annotationManager.enableDataDrivenProperty("circle-color-use-theme");
        }
        if (properties.get("circle-stroke-color-use-theme") != null) {
            this.annotationManager.enableDataDrivenProperty("circle-stroke-color-use-theme");
        }
    }
}
