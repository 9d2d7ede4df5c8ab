/*
 * Turns the shared trip, settings and bridge state into a NavigationState for the car screen at a
 * given time. buildState picks one status through a fixed order of checks, returns a state holding
 * only language, mute and camera-follow when there is no trip to show, and otherwise converts the
 * trip's maneuvers, distances and times. isExpired and distance feed buildState; the remaining
 * static helpers each wrap a single platform call.
 */
package unnamed;

/** Builds the car's NavigationState from SharedState. */
public final class NavigationStateFactory {
    /** A trip with no update for this long counts as paused. */
    public static final long EXPIRY_MS = 15000L;

    private NavigationStateFactory() {
    }

    public static boolean isExpired(long now) {
        // Strictly greater: with the last update at 100000 ms, now 115000 is still live and 115001
        // is expired.
        return now - SharedState.lastUpdateMs > EXPIRY_MS;
    }

    /** follow: the camera follows the car (becomes NavigationState.followCamera). */
    public static NavigationState buildState(long now, boolean follow) {
        AppSettings settings = SharedState.settings;
        TripUpdate trip = SharedState.currentTrip;
        String language = settings != null ? settings.language : null;
        boolean muted = settings != null && settings.muted;
        NavigationStatus status;
        // The checks run in order, so earlier causes win: no bridge or settings means NOT_RUNNING
        // even while preparing, preparing beats an expired trip, and expiry (PAUSED) beats ARRIVED
        // and REROUTING.
        if (SharedState.dartBridge == null || settings == null || (trip == null && !SharedState.preparing)) {
            status = NavigationStatus.NOT_RUNNING;
        } else if (SharedState.preparing || trip == null) {
            status = NavigationStatus.ROUTING;
        } else if (isExpired(now)) {
            status = NavigationStatus.PAUSED;
        } else if (trip.phase == NavState.ARRIVED) {
            status = NavigationStatus.ARRIVED;
        } else if (trip.offRoute) {
            status = NavigationStatus.REROUTING;
        } else {
            status = NavigationStatus.NAVIGATING;
        }
        // ROUTING with no trip yet also lands here, giving a state with no steps or distances.
        if (trip == null || status == NavigationStatus.NOT_RUNNING) {
            return new NavigationState(status, null, null, null, null, null, null, 0L, -1L, -1L, null, null,
                    language, false, muted, follow);
        }
        long remainingSeconds = Math.round(trip.remainingS);
        // A positive ETA from the trip wins; otherwise arrival is now plus the rounded seconds,
        // e.g. now 1000000 with 90.4 s remaining gives 1090000.
        long arrival = trip.etaEpochMs > 0 ? trip.etaEpochMs : now + remainingSeconds * 1000L;
        // Minutes are rounded on their own from the raw seconds, e.g. 89 s gives 1 minute and 90 s
        // gives 2; the next-step text is always null.
        return new NavigationState(status,
                trip.maneuver != null ? TurnIconMapper.fromStep(trip.maneuver) : null, trip.street,
                trip.then != null ? TurnIconMapper.fromStep(trip.then) : null, null,
                distance(trip.distanceToManeuver), distance(trip.remainingM), arrival,
                Math.round(trip.remainingS / 60.0), remainingSeconds, trip.destinationLabel,
                trip.currentRoad, language, trip.offline, muted, follow);
    }

    /** Meters as a car Distance (value, unit): whole meters (unit 1) below 1 km, else km to 0.1 (unit 2). */
    static ValuePair distance(double meters) {
        // The check uses the unrounded value, so 999.6 m becomes 1000 m in unit 1 and not 1.0 km.
        if (meters < 1000.0) {
            return new ValuePair((double) Math.round(meters), 1);
        }
        // Rounding to hundreds of meters and then dividing by ten gives one decimal: 1234 m is 12
        // hundreds, 1.2 km, and 1250 m is 13, 1.3 km.
        return new ValuePair(Math.round(meters / 100.0) / 10.0, 2);
    }

    /** A one-item read-only list. */
    public static java.util.List listOf(Object item) {
        return java.util.Collections.singletonList(item);
    }

    /** Platform role: whether the window's content fits inside the system bars (false = edge to edge). */
    public static void setWindowFlags(android.view.Window window, boolean fitsSystemWindows) {
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, fitsSystemWindows);
    }

    /** Media role: error logs with their throwable. */
    public static void logError(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }
}
