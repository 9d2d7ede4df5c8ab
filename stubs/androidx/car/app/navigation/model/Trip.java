// Stand-in for the Android Auto library's Trip: the steps and destinations sent to the host's cluster display.
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarText;

import java.util.List;

import unnamed.TripBuilder;

/**
 * Takes each list as given; nothing keeps steps and destinations paired with their estimates, as
 * the library's builder does by adding them together.
 */
public final class Trip {
    private final List<Step> steps;
    private final List<TravelEstimate> stepTravelEstimates;
    private final List<Destination> destinations;
    private final List<TravelEstimate> destinationTravelEstimates;
    private final CarText currentRoad;
    private final boolean loading;

    public Trip(TripBuilder builder) {
        steps = builder.steps;
        stepTravelEstimates = builder.stepEstimates;
        destinations = builder.destinations;
        destinationTravelEstimates = builder.destinationEstimates;
        currentRoad = builder.currentRoad;
        loading = builder.loading;
    }

    public List<Step> getSteps() { return steps; }
    public List<TravelEstimate> getStepTravelEstimates() { return stepTravelEstimates; }
    public List<Destination> getDestinations() { return destinations; }
    public List<TravelEstimate> getDestinationTravelEstimates() { return destinationTravelEstimates; }
    public CarText getCurrentRoad() { return currentRoad; }
    public boolean isLoading() { return loading; }
}
