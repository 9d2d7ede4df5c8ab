/*
 * Wraps a MapSurface and, on construction, installs its location, viewport and camera plugins in
 * surface.plugins under their ids.
 */
package unnamed;

import android.content.Context;

import com.mapbox.maps.MapSurface;

/**
 * The car's map surface with its plugins: the location puck (LocationComponentPlugin), the viewport and
 * the camera. Created when the host hands a surface over.
 */
public final class MapHolder {
    public final Context context;
    public final MapSurface surface;

    public MapHolder(Context context, MapSurface surface) {
        this.context = context;
        this.surface = surface;
        // The viewport plugin receives this same location plugin, so it is created first and
        // shared instead of being looked up.
        LocationComponentPlugin location = new LocationComponentPlugin();
        surface.plugins.put(LocationComponentPlugin.ID, location);
        surface.plugins.put(ViewportPluginImpl.ID, new ViewportPluginImpl(surface.getMapboxMap(), location));
        surface.plugins.put(CameraPlugin.ID, new CameraPlugin(surface.getMapboxMap()));
    }
}
