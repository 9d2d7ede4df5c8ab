// Stand-in for the Mapbox map telemetry module that the geofencing consent reports to.
package com.mapbox.maps.module;

public class MapTelemetry {
}
