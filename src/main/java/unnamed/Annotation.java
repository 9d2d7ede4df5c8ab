/*
 * Base type for map annotations. Subclasses decide where a drag moves the geometry and which
 * data-driven properties they report. The id and the properties reference are fixed at
 * construction, and geometry is the only field that can be reassigned.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Point;

/** A map annotation: its geometry, its JSON properties and its id. */
public abstract class Annotation {
    public Point geometry;
    public final JsonObject properties;
    public final String id;

    public Annotation(Point geometry, JsonObject properties, String id) {
        this.geometry = geometry;
        this.properties = properties;
        this.id = id;
    }

    /** The geometry the annotation takes when dragged to the touch, or null where it cannot go. */
    public abstract Geometry draggedGeometry(MapProjection projection, TouchInput touch);

    /** Reports the data-driven properties this annotation sets to its manager. */
    public abstract void reportDataDrivenProperties();
}
