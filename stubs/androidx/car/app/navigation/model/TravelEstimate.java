// Stand-in for the Android Auto library's TravelEstimate: distance, arrival time and time left.
package androidx.car.app.navigation.model;

import androidx.car.app.model.DateTimeWithZone;
import androidx.car.app.model.Distance;

import unnamed.TravelEstimateBuilder;

/**
 * Takes any remaining time; the library rejects negatives other than -1 (unknown).
 */
public final class TravelEstimate {
    private final Distance remainingDistance;
    private final long remainingTimeSeconds;

    public TravelEstimate(TravelEstimateBuilder builder) {
        remainingDistance = builder.remainingDistance;
        remainingTimeSeconds = builder.remainingTimeSeconds;
    }

    public Distance getRemainingDistance() { return remainingDistance; }
    public long getRemainingTimeSeconds() { return remainingTimeSeconds; }
}
