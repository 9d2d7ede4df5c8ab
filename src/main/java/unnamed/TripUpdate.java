/*
 * Carries one immutable snapshot of navigation state: phase and route, the current and following
 * maneuver with distance and street, arrival and remaining amounts, speed and limit, the muted,
 * off-route, offline, idle and night-mode flags, the car's latitude, longitude and heading, and
 * display texts. The constructor copies each of its 26 arguments into the field of the same name.
 */
package unnamed;

/** One trip update sent by the Dart side: phase, maneuver, progress and the car's position. */
public final class TripUpdate {
    public final NavState phase;
    public final int routeId;
    public final ManeuverStep maneuver;
    public final double distanceToManeuver;
    public final String street;
    public final ManeuverStep then;
    public final long etaEpochMs;
    public final double remainingM;
    public final double remainingS;
    /**
     * speedKmh, limitKmh, progress and zoom are boxed Double values, so they can be null, while
     * the primitive numbers always hold a value.
     */
    public final Double speedKmh;
    public final Double limitKmh;
    public final boolean muted;
    public final boolean offRoute;
    public final boolean offline;
    public final double latitude;
    public final double longitude;
    public final double heading;
    public final boolean nightMode;
    public final String title;
    public final String text;
    public final Double progress;
    public final String currentRoad;
    public final String destinationLabel;
    public final boolean idle;
    public final Double zoom;
    public final long fixEpochMs;

    /**
     * Arguments are positional, and pairs such as speedKmh and limitKmh or latitude and longitude
     * share a type and would compile if swapped, so callers must keep this order.
     */
    public TripUpdate(NavState phase, int routeId, ManeuverStep maneuver, double distanceToManeuver, String street, ManeuverStep then, long etaEpochMs, double remainingM, double remainingS, Double speedKmh, Double limitKmh, boolean muted, boolean offRoute, boolean offline, double latitude, double longitude, double heading, boolean nightMode, String title, String text, Double progress, String currentRoad, String destinationLabel, boolean idle, Double zoom, long fixEpochMs) {
        this.phase = phase;
        this.routeId = routeId;
        this.maneuver = maneuver;
        this.distanceToManeuver = distanceToManeuver;
        this.street = street;
        this.then = then;
        this.etaEpochMs = etaEpochMs;
        this.remainingM = remainingM;
        this.remainingS = remainingS;
        this.speedKmh = speedKmh;
        this.limitKmh = limitKmh;
        this.muted = muted;
        this.offRoute = offRoute;
        this.offline = offline;
        this.latitude = latitude;
        this.longitude = longitude;
        this.heading = heading;
        this.nightMode = nightMode;
        this.title = title;
        this.text = text;
        this.progress = progress;
        this.currentRoad = currentRoad;
        this.destinationLabel = destinationLabel;
        this.idle = idle;
        this.zoom = zoom;
        this.fixEpochMs = fixEpochMs;
    }
}
