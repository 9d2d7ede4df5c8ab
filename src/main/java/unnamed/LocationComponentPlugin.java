/*
 * Ties a location provider to the car map's puck. applyOptions attaches or detaches the provider
 * to match options.enabled. Each fix delivered through onLocation updates the puck point and
 * bearing and re-applies the viewport's current state. Options start from builder defaults, where
 * enabled is false, so nothing is attached until enabled options are set and applyOptions runs.
 */
package unnamed;

import com.mapbox.geojson.Point;

/**
 * The location puck plugin of a car map surface. Its location provider supplies positions while
 * options are enabled; each position re-applies the viewport's follow state.
 */
public final class LocationComponentPlugin implements MapPlugin {
    public static final String ID = "MAPBOX_LOCATION_COMPONENT_PLUGIN_ID";

    public LocationProvider locationProvider;
    public boolean attached;
    public LocationComponentSettings options = new LocationComponentSettingsBuilder(null).build();
    public ViewportPluginImpl viewport;
    public Point puck;
    public Double puckBearing;

    public LocationComponentSettings getOptions() {
        return options;
    }

    /** Starts or stops the location provider to match options.enabled. */
    public void applyOptions() {
        LocationProvider provider = locationProvider;
        // Acts only on a change. With no provider it returns without touching attached, so a later
        // call, once a provider is set, still attaches.
        if (provider == null || attached == options.enabled) return;
        attached = options.enabled;
        if (attached) provider.attach(this); else provider.detach(this);
    }

    /** A new puck position from the location provider. */
    public void onLocation(double latitude, double longitude, Double bearing) {
        // fromLngLat takes longitude first, so the two arguments swap order here.
        puck = Point.fromLngLat(longitude, latitude);
        puckBearing = bearing;
        ViewportPluginImpl viewportPlugin = viewport;
        if (viewportPlugin != null && viewportPlugin.status.state != null) viewportPlugin.status.state.applyOptions();
    }
}
