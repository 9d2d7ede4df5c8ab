/*
 * Accumulates a trip in mutable public lists and hands the builder itself to the Trip constructor
 * in build.
 */
package unnamed;

import androidx.car.app.model.CarText;
import androidx.car.app.navigation.model.Destination;
import androidx.car.app.navigation.model.Step;
import androidx.car.app.navigation.model.TravelEstimate;
import androidx.car.app.navigation.model.Trip;

import java.util.ArrayList;

/** Builds a Trip: steps and destinations, each with its estimate, or a loading trip. */
public final class TripBuilder {
    public final ArrayList<Step> steps = new ArrayList<>();
    /**
     * Runs parallel to steps, where the estimate at index i belongs to step i, so both lists must
     * grow together, as must destinations and destinationEstimates.
     */
    public final ArrayList<TravelEstimate> stepEstimates = new ArrayList<>();
    public final ArrayList<Destination> destinations = new ArrayList<>();
    public final ArrayList<TravelEstimate> destinationEstimates = new ArrayList<>();
    public CarText currentRoad;
    public boolean loading;

    public Trip build() {
        return new Trip(this);
    }
}
