/*
 * Groups a map, its controller, a geofencing component wrapped in a LazyValue, and the map's
 * indoor manager. Several fields are aliases that hold the same map or controller passed in. The
 * geofencing initializer receives this object, the telemetry and the consent, and is handed to the
 * LazyValue rather than read here.
 */
package unnamed;

import com.mapbox.maps.IndoorManager;
import com.mapbox.maps.MapController;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.geofencing.MapGeofencingConsent;
import com.mapbox.maps.module.MapTelemetry;

public final class MapComponents {
    public final MapboxMap mapboxMap;
    public final MapController mapController;
    public final LazyValue geofencing;
    public final MapController mapControllerAlias;
    public final MapboxMap mapboxMapSecond;
    public final MapboxMap mapboxMapThird;
    public final MapboxMap mapboxMapFourth;
    public final MapboxMap mapboxMapFifth;
    public final MapboxMap mapboxMapSixth;
    public final MapboxMap mapboxMapSeventh;
    public final IndoorManager indoorManager;

    public MapComponents(
            MapboxMap mapboxMap,
            MapController mapController,
            MapTelemetry telemetry,
            MapGeofencingConsent geofencingConsent) {
        this.mapboxMap = mapboxMap;
        this.mapController = mapController;
        mapboxMapSecond = mapboxMap;
        mapboxMapThird = mapboxMap;
        mapboxMapFourth = mapboxMap;
        GeofencingInitializer geofencingInit = new GeofencingInitializer(this, telemetry, geofencingConsent, 1);
        geofencing = new LazyValue(geofencingInit);
        mapControllerAlias = mapController;
        mapboxMapFifth = mapboxMap;
        mapboxMapSixth = mapboxMap;
        mapboxMapSeventh = mapboxMap;
        // Called during construction, so the map must already be able to supply its indoor
        // manager.
        indoorManager = mapboxMap.getIndoor();
    }
}
