/*
 * Wraps a Trip for the host; the constructor rejects null with a BundlingException, so every
 * instance holds a trip.
 */
package unnamed;

import androidx.car.app.navigation.model.Trip;

/** A Trip packed for the host's navigation interface (the car library's Bundleable). */
public final class SerializedTrip {
    public final Trip trip;

    public SerializedTrip(Trip trip) throws BundlingException {
        if (trip == null) {
            throw new BundlingException("Cannot bundle a null trip");
        }
        this.trip = trip;
    }
}
