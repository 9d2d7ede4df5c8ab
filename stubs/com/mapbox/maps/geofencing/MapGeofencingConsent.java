// Stand-in for the Mapbox geofencing consent: the telemetry it reports to.
package com.mapbox.maps.geofencing;

import com.mapbox.maps.module.MapTelemetry;

public class MapGeofencingConsent {
    public MapTelemetry telemetry;

    public void setTelemetry(MapTelemetry telemetry) {
        this.telemetry = telemetry;
    }
}
