/*
 * Map plugin holding the MapboxMap that camera calls use; ID is its plugin key string.
 */
package unnamed;

import com.mapbox.maps.MapboxMap;

/** Camera animation plugin of the car map; easing completes at once (there is no animation here). */
public final class CameraPlugin implements MapPlugin {
    public static final String ID = "MAPBOX_CAMERA_PLUGIN_ID";

    public final MapboxMap map;

    public CameraPlugin(MapboxMap map) {
        this.map = map;
    }
}
