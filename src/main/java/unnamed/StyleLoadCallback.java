/*
 * Runs once the car map's style has loaded. kind plays no part, so every instance takes the same
 * steps.
 */
package unnamed;

import com.mapbox.maps.Style;

/** Car map style loaded: marks it and applies the look and the route, then starts following. */
public final class StyleLoadCallback implements Style.OnStyleLoaded {
    public final int kind;
    public final CarMapController carMap;

    public StyleLoadCallback(int kind, CarMapController carMap) {
        this.kind = kind;
        this.carMap = carMap;
    }

    @Override
    public void onStyleLoaded(Style style) {
        // The flag is set first, so it already shows the style as loaded when the look and route
        // calls run.
        carMap.styleLoaded = true;
        carMap.applyDayNightStyle();
        carMap.updateRoute();
        // The follow camera starts once a style is there to draw on.
        if (carMap.followCamera) carMap.applyTransition(true);
    }
}
