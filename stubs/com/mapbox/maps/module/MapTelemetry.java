// Stand-in for the Mapbox map telemetry module: records the events sent to it.
package com.mapbox.maps.module;

import java.util.ArrayList;
import java.util.List;

public class MapTelemetry {
    public final List<TelemetryEvent> sent = new ArrayList<>();

    public void send(TelemetryEvent event) {
        sent.add(event);
    }
}
