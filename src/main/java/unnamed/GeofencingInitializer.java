/*
 * Lazily supplies the geofencing consent: invoke connects it to telemetry when both exist and
 * returns the consent, which may be null.
 */
package unnamed;

import com.mapbox.maps.geofencing.MapGeofencingConsent;
import com.mapbox.maps.module.MapTelemetry;

/** Lazy parts of MapComponents; kind 1 gives the geofencing consent, wired to telemetry. */
public final class GeofencingInitializer implements NullaryFunction {
    public final MapTelemetry telemetry;
    public final MapGeofencingConsent consent;

    public GeofencingInitializer(MapComponents components, MapTelemetry telemetry, MapGeofencingConsent consent, int kind) {
        this.telemetry = telemetry;
        this.consent = consent;
    }

    @Override
    public Object invoke() {
        // If either part is missing the wiring is skipped, and the consent is still returned as it
        // is.
        if (consent != null && telemetry != null) {
            consent.setTelemetry(telemetry);
        }
        return consent;
    }
}
