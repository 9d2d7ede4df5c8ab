package unnamed;

import com.mapbox.geojson.Point;

/**
 * The location puck plugin of a car map surface. Its renderer supplies positions while options
 * are enabled (showArrows); each position re-applies the viewport's follow state.
 */
public final class MapSurfaceContext implements MapPlugin {
    public static final String ID = "MAPBOX_LOCATION_COMPONENT_PLUGIN_ID";

    public MapRenderer renderer;
    public boolean attached;
    public ViewportOptions options = new LineStyleBuilder(null).build();
    public ViewportPluginImpl viewport;
    public Point puck;
    public Double puckBearing;

    public ViewportOptions getOptions() {
        return options;
    }

    /** Starts or stops the renderer to match options.showArrows (enabled). */
    public void applyOptions() {
        MapRenderer r = renderer;
        if (r == null || attached == options.showArrows) return;
        attached = options.showArrows;
        if (attached) r.attach(this); else r.detach(this);
    }

    /** A new puck position from the renderer. */
    public void onLocation(double latitude, double longitude, Double bearing) {
        puck = Point.fromLngLat(longitude, latitude);
        puckBearing = bearing;
        ViewportPluginImpl v = viewport;
        if (v != null && v.status.state != null) v.status.state.applyOptions();
    }
}
