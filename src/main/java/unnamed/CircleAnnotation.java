package unnamed;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Point;
import com.mapbox.maps.ScreenCoordinate;

public final class CircleAnnotation
extends Annotation {
    public final AnnotationManager f;

    public CircleAnnotation(String id, AnnotationManager annotationManager, JsonObject jsonObject, Point point) {
        super(point, jsonObject, id);
        this.f = annotationManager;
        // The annotation's own id is stored in its JSON under the key "CircleAnnotation".
        jsonObject.addProperty("CircleAnnotation", id);
    }

    @Override
    public final Geometry b(MapProjection mapProjection, TouchInput touchInput) {
        // Maps the touch pixel back to a map point; null means it fell outside the latitude limit.
        Point point = mapProjection.coordinateForPixel(new ScreenCoordinate(touchInput.x, touchInput.y));
        double latitude = point.latitude();
        // Points beyond the Web Mercator latitude limit are rejected.
        if (!(latitude > 85.05112877980659) && !(latitude < -85.05112877980659)) {
            return point;
        }
        return null;
    }

    @Override
    public final void d() {
        // Each circle property present in the JSON is passed by name to the manager. A property
        // stored as JSON null counts as present, because get returns a JsonNull rather than null.
        JsonObject jsonObject = this.b;
        if (jsonObject.get("circle-sort-key") != null) {
            this.f.i("circle-sort-key");
        }
        if (jsonObject.get("circle-blur") != null) {
            this.f.i("circle-blur");
        }
        if (jsonObject.get("circle-color") != null) {
            this.f.i("circle-color");
        }
        if (jsonObject.get("circle-opacity") != null) {
            this.f.i("circle-opacity");
        }
        if (jsonObject.get("circle-radius") != null) {
            this.f.i("circle-radius");
        }
        if (jsonObject.get("circle-stroke-color") != null) {
            this.f.i("circle-stroke-color");
        }
        if (jsonObject.get("circle-stroke-opacity") != null) {
            this.f.i("circle-stroke-opacity");
        }
        if (jsonObject.get("circle-stroke-width") != null) {
            this.f.i("circle-stroke-width");
        }
        if (jsonObject.get("circle-color-use-theme") != null) {
            this.f.i("circle-color-use-theme");
        }
        if (jsonObject.get("circle-stroke-color-use-theme") != null) {
            this.f.i("circle-stroke-color-use-theme");
        }
    }
}
