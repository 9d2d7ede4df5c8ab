/*
 * Holds telemetry events for the follow-puck, overview and transition viewport states. Each event
 * is created once, in the static initializer, from its name.
 */
package unnamed;

import com.mapbox.maps.module.TelemetryEvent;

/**
 * Telemetry events for the viewport states.
 */
public abstract class ViewportStateEvents {
    public static final TelemetryEvent followPuck;

    public static final TelemetryEvent overview;

    public static final TelemetryEvent transition;

    static {
        TelemetryEvent.Companion companion = TelemetryEvent.Companion;
        followPuck = companion.create("viewport/state/follow-puck");
        overview = companion.create("viewport/state/overview");
        transition = companion.create("viewport/state/transition");
    }
}
