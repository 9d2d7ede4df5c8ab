/*
 * Keeps a car-host navigation session in step with shared app state. Construction sets a
 * main-thread callback on the navigation manager, adds this object to SharedState.listeners and
 * runs updateNavigation; each trip update, trip end, or bridge or app state change reruns it.
 * updateNavigation sends navigationStarted once the shared state is active with a bridge and
 * settings, turns each new NavigationState into a Trip sent as updateTrip, and sends
 * navigationEnded when those conditions stop holding. tripStarted and lastState carry state
 * between calls, and each access to the manager's navigation fields is preceded by a main-thread
 * check.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;

import androidx.car.app.model.CarText;
import androidx.car.app.model.DateTimeWithZone;
import androidx.car.app.model.Distance;
import androidx.car.app.navigation.model.Destination;
import androidx.car.app.navigation.model.Step;
import androidx.car.app.navigation.model.TravelEstimate;
import androidx.car.app.navigation.model.Trip;

import java.util.TimeZone;
import java.util.concurrent.Executor;

public final class NavigationTripDispatcher implements SharedStateListener, AutoCloseable {
    public final androidx.car.app.navigation.NavigationManager manager;
    public final MixedPlatformHandler tripConverter;
    public final NullaryFunction dartBridgeSource;
    /**
     * Set on the first update that finds the shared state ready and cleared on the first that
     * finds it not ready; close keeps the manager callback while it is set.
     */
    public boolean tripStarted;
    /**
     * Last state turned into a Trip; an equal new state is not sent again. It is cleared when the
     * trip ends, so the next start resends.
     */
    public NavigationState lastState;

    public NavigationTripDispatcher(androidx.car.app.navigation.NavigationManager manager, androidx.car.app.CarContext carContext) {
        this.manager = manager;
        this.dartBridgeSource = new ZeroArgLambda(8);
        this.tripConverter = new MixedPlatformHandler(carContext);
        Executor executor;
        // Callbacks run on the main thread: through the context's main executor from API 28 (P),
        // otherwise through a Handler on the main looper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            executor = androidx.core.content.ContextCompat.getMainExecutor(carContext);
        } else {
            Handler handler = new Handler(carContext.getMainLooper());
            executor = new HandlerExecutor(handler, 0);
        }
        NavigationManagerCallback callback = new NavigationManagerCallback(10, this);
        ThreadChecks.checkMainThread();
        // The executor and callback go straight into the manager's fields, and onAutoDriveEnabled
        // is invoked at once if auto drive is already on.
        manager.callbackExecutor = executor;
        manager.callback = callback;
        if (manager.autoDriveEnabled) {
            manager.onAutoDriveEnabled();
        }
        // Registering before the first update means every later shared-state change also reaches
        // updateNavigation.
        SharedState.listeners.add(this);
        updateNavigation();
    }

    @Override
    public final void close() {
        SharedState.listeners.remove(this);
        // While a trip is started the callback is left in place; only the listener registration is
        // undone.
        if (this.tripStarted) return;
        ThreadChecks.checkMainThread();
        if (manager.navigating) {
            ErrorLogger.failState("Removing callback while navigating");
        } else {
            manager.callbackExecutor = null;
            manager.callback = null;
        }
    }

    @Override
    public final void onTripUpdated(TripUpdate update) {
        updateNavigation();
    }

    @Override
    public final void onTripEnded() {
        updateNavigation();
    }

    @Override
    public final void onStatePartChanged(SharedStatePart part) {
        // Other state parts do not affect the trip, so they trigger no update.
        if (part == SharedStatePart.BRIDGE || part == SharedStatePart.APP) {
            updateNavigation();
        }
    }

    /**
     * Called from the constructor and every listener event; it chooses between starting, updating
     * and ending navigation from SharedState alone.
     */
    public final void updateNavigation() {
        androidx.car.app.HostDispatcher host = manager.hostDispatcher;
        // All three must hold to navigate; if any fails, control falls to the block at the end,
        // which ends a started trip.
        if (SharedState.isActive() && SharedState.dartBridge != null && SharedState.settings != null) {
            if (!this.tripStarted) {
                ThreadChecks.checkMainThread();
                // navigationStarted is sent only once, and manager.navigating records it. Without a
                // callback this returns before tripStarted is set, so the next update tries again.
                if (!manager.navigating) {
                    if (manager.callback == null) {
                        ErrorLogger.failState("No callback has been set");
                        return;
                    } else {
                        manager.navigating = true;
                        host.dispatch("navigation", "navigationStarted", new NavigationHostCall(5));
                    }
                }
                this.tripStarted = true;
            }
            // The state is built against SharedState.clock, not the system clock.
            long currentTimeMillis = ((Number) SharedState.clock.invoke()).longValue();
            NavigationState navigationState = NavigationStateFactory.buildState(currentTimeMillis, true);
            // An unchanged state returns without dispatching, so repeated events with the same
            // state send nothing.
            if (!navigationState.equals(this.lastState)) {
                this.lastState = navigationState;
                long remainingSeconds = navigationState.remainingSeconds;
                TripBuilder tripBuilder = new TripBuilder();
                Trip trip;
                // A state that is not NAVIGATING, or one with no current step, is sent as a
                // loading trip with no steps.
                if (navigationState.status != NavigationStatus.NAVIGATING) {
                    tripBuilder.loading = true;
                    trip = tripBuilder.build();
                } else {
                    CarManeuver currentStep = navigationState.currentStep;
                    if (currentStep == null) {
                        tripBuilder.loading = true;
                        trip = tripBuilder.build();
                    } else {
                        ValuePair stepDistance = navigationState.stepDistance;
                        if (stepDistance == null) {
                            // A missing step distance becomes 0.0 with unit 1.
                            stepDistance = new ValuePair(0.0, 1);
                        }
                        double distanceValue = ((Number) stepDistance.first).doubleValue();
                        int distanceUnit = ((Number) stepDistance.second).intValue();
                        // Arrival is system time plus the remaining seconds: for example, 90 s
                        // remaining gives now + 90000 ms.
                        long arrivalMillis = System.currentTimeMillis() + 1000L * remainingSeconds;
                        Step step = tripConverter.createStep(currentStep, navigationState.stepDetails);
                        TravelEstimateBuilder estimateBuilder = new TravelEstimateBuilder(
                                Distance.create(distanceValue, distanceUnit),
                                DateTimeWithZone.create(arrivalMillis, TimeZone.getDefault()));
                        // Below zero only -1 (REMAINING_TIME_UNKNOWN per the message) passes; for
                        // example, -5 returns here before any trip is dispatched, with lastState
                        // already holding this state.
                        if (remainingSeconds < 0L && remainingSeconds != -1L) {
                            ErrorLogger.failArgument("Remaining time must be a larger than or equal to zero, or set to REMAINING_TIME_UNKNOWN");
                            return;
                        }
                        estimateBuilder.remainingTimeSeconds = remainingSeconds;
                        TravelEstimate stepEstimate = new TravelEstimate(estimateBuilder);
                        tripBuilder.steps.add(step);
                        tripBuilder.stepEstimates.add(stepEstimate);
                        String destinationName = navigationState.destinationName;
                        // A destination is added only when the state has both a name and an
                        // overall travel estimate; otherwise the trip carries just the current
                        // step and its estimate.
                        TravelEstimate destinationEstimate = MixedPlatformHandler.createTravelEstimate(navigationState);
                        if (destinationName != null && destinationEstimate != null) {
                            DestinationBuilder destinationBuilder = new DestinationBuilder();
                            CarText nameText = CarText.create(destinationName);
                            destinationBuilder.name = nameText;
                            if (nameText == null || nameText.isEmpty()) {
                                ErrorLogger.failState("Both name and address cannot be null or empty");
                                return;
                            }
                            Destination destination = new Destination(destinationBuilder);
                            tripBuilder.destinations.add(destination);
                            tripBuilder.destinationEstimates.add(destinationEstimate);
                        }
                        String currentRoad = navigationState.currentRoad;
                        if (currentRoad != null) {
                            tripBuilder.currentRoad = CarText.create(currentRoad);
                        }
                        trip = tripBuilder.build();
                    }
                }
                ThreadChecks.checkMainThread();
                // updateTrip is sent only while the manager is navigating, the flag the start
                // block above sets.
                if (manager.navigating) {
                    SerializedTrip serializedTrip;
                    try {
                        serializedTrip = new SerializedTrip(trip);
                    } catch (BundlingException e) {
                        // A bundling failure is rethrown unchecked, with the original as its
                        // cause.
                        throw new IllegalArgumentException("Serialization failure", e);
                    }
                    host.dispatch("navigation", "updateTrip", new DispatchingCallback(9, serializedTrip));
                    return;
                } else {
                    ErrorLogger.failState("Navigation is not started");
                    return;
                }
            }
            return;
        }
        // Reached when the shared state is not ready: a started trip is reset, including lastState
        // so the next start resends a trip, and navigationEnded is sent only if the manager is
        // still navigating.
        if (this.tripStarted) {
            this.tripStarted = false;
            this.lastState = null;
            ThreadChecks.checkMainThread();
            if (manager.navigating) {
                manager.navigating = false;
                host.dispatch("navigation", "navigationEnded", new NavigationHostCall(4));
            }
        }
    }
}
