/*
 * Immutable snapshot of one reported position with optional heading, speed and zoom.
 */
package unnamed;

/** A position fix sent by the Dart side while no trip update supersedes it. */
public final class PositionFix {
    public final double latitude;
    public final double longitude;
    /**
     * The boxed fields may be null when the sender omits them, unlike latitude and longitude.
     */
    public final Double heading;
    public final Double speedKmh;
    public final boolean idle;
    public final Double zoom;
    /**
     * Time of the fix in epoch milliseconds, not elapsed realtime.
     */
    public final long fixEpochMs;

    public PositionFix(double latitude, double longitude, Double heading, Double speedKmh, boolean idle, Double zoom, long fixEpochMs) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.heading = heading;
        this.speedKmh = speedKmh;
        this.idle = idle;
        this.zoom = zoom;
        this.fixEpochMs = fixEpochMs;
    }
}
