/*
 * Static lookup of the camera plugin that MapHolder installs on each surface.
 */
package unnamed;

import com.mapbox.maps.MapSurface;

/** Looks up the plugins of a map surface. */
public final class MapPlugins {
    private MapPlugins() {}

    public static CameraPlugin getCamera(MapSurface surface) {
        return surface.getPlugin(CameraPlugin.ID);
    }
}
