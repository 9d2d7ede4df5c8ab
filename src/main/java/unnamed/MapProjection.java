/*
 * Converts a screen pixel on the map into the geographic Point beneath it.
 */
package unnamed;

import com.mapbox.geojson.Point;
import com.mapbox.maps.ScreenCoordinate;

/** Turns a pixel of the map into a geographic point. */
public interface MapProjection {
    Point coordinateForPixel(ScreenCoordinate pixel);
}
