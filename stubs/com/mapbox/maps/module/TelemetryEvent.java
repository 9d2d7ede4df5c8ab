// Stand-in for the Mapbox telemetry event: a named event, made by Companion.create(name).
package com.mapbox.maps.module;

public final class TelemetryEvent {
    public static final Companion Companion = new Companion();
    private TelemetryEvent(String name) {
    }

    public static final class Companion {
        public TelemetryEvent create(String name) {
            return new TelemetryEvent(name);
        }
    }
}
