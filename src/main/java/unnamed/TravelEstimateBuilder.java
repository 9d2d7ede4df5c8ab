/*
 * Collects the distance and arrival time, fixed at construction, plus a mutable remaining time.
 */
package unnamed;

import androidx.car.app.model.DateTimeWithZone;
import androidx.car.app.model.Distance;

/** The fields of a TravelEstimate being built; -1 seconds means unknown. */
public final class TravelEstimateBuilder {
    public final Distance remainingDistance;
    public final DateTimeWithZone arrivalTimeAtDestination;
    /**
     * Stays -1 until a caller sets a known number of seconds.
     */
    public long remainingTimeSeconds = -1L;

    public TravelEstimateBuilder(Distance remainingDistance, DateTimeWithZone arrivalTimeAtDestination) {
        this.remainingDistance = remainingDistance;
        this.arrivalTimeAtDestination = arrivalTimeAtDestination;
    }
}
