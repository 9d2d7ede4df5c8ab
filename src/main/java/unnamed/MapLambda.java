package unnamed;

import com.mapbox.maps.geofencing.MapGeofencingConsent;
import com.mapbox.maps.module.MapTelemetry;

/** Lazy parts of MapComponents; kind 1 gives the geofencing consent, wired to telemetry. */
public final class MapLambda implements NullaryFunction {
    public final MapComponents components;
    public final MapTelemetry telemetry;
    public final MapGeofencingConsent consent;
    public final int kind;

    public MapLambda(MapComponents components, MapTelemetry telemetry, MapGeofencingConsent consent, int kind) {
        this.components = components;
        this.telemetry = telemetry;
        this.consent = consent;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (consent != null && telemetry != null) {
            consent.setTelemetry(telemetry);
        }
        return consent;
    }
}
