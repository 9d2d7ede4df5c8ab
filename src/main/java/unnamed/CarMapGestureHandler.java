/*
 * Interface for the map gestures the car host reports, each one handed the map surface it falls on
 * together with positions, velocities or scale.
 */
package unnamed;

import com.mapbox.maps.ScreenCoordinate;

/** Car map gestures, each on the attached map surface. */
public interface CarMapGestureHandler {
    void onScroll(MapHolder surface, ScreenCoordinate start, float distanceX, float distanceY);

    void onFling(MapHolder surface, float velocityX, float velocityY);

    void onScale(MapHolder surface, float focusX, float focusY, float scaleFactor);

    void onClick(MapHolder surface, float x, float y);
}
