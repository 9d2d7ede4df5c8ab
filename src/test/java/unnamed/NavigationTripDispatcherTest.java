/*
 * Robolectric test of the trip dispatcher. A navigating trip reaches the host as navigationStarted
 * then updateTrip, carrying steps, estimates, destination and current road, and ending the trip
 * ends navigation. A preparing app state sends a loading trip, and a stop from the host is passed
 * back with reason host and clears the started flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.os.Looper;

import androidx.car.app.HostStandIn;
import androidx.car.app.navigation.model.Trip;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigationTripDispatcherTest {
    private HostStandIn host;

    @Before
    public void setUp() throws Exception {
        CarTestSupport.reset();
        host = new HostStandIn();
        host.bind(RuntimeEnvironment.getApplication(), CarTestSupport.service(ApplicationInfo.FLAG_DEBUGGABLE), "any.host");
    }

    /**
     * Filters the host's recorded calls down to the three navigation calls, keeping their order.
     */
    private List<String> navCalls() {
        return CarTestSupport.calls(host, "navigationStarted", "updateTrip", "navigationEnded");
    }

    @Test
    public void tripGoesToTheHostAndTheHostCanEndIt() {
        CarTestSupport.trip(NavState.NAVIGATING, false);
        assertEquals(List.of("navigationStarted", "updateTrip"), navCalls());
        Trip trip = host.trips.get(0).trip;
        assertEquals(8, trip.getSteps().get(0).getManeuver().getType());
        assertEquals("Main St", trip.getSteps().get(0).getCue().toString());
        assertEquals(120.0, trip.getStepTravelEstimates().get(0).getRemainingDistance().getDisplayDistance(), 0.0);
        assertEquals("Home", trip.getDestinations().get(0).getName().toString());
        assertEquals(600L, trip.getDestinationTravelEstimates().get(0).getRemainingTimeSeconds());
        assertEquals("Side Rd", trip.getCurrentRoad().toString());

        // A BRIDGE change alone adds no updateTrip, as the list below shows.
        SharedState.notifyChanged(SharedStatePart.BRIDGE);
        SharedState.endTrip();
        assertEquals(List.of("navigationStarted", "updateTrip", "navigationEnded"), navCalls());

        // With preparing set, an APP change sends a loading trip, which is recorded as the host's
        // second trip.
        SharedState.preparing = true;
        SharedState.notifyChanged(SharedStatePart.APP);
        assertEquals(true, host.trips.get(1).trip.isLoading());
        host.stopNavigation();
        // The stop is handled through the main looper, so the looper must idle before the stop
        // message and the flag are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("stopRequested host", CarTestSupport.lastToDart());
        NavigationTripDispatcher dispatcher = ((NavigationLifecycleObserver) host.session).tripDispatcher;
        assertFalse(dispatcher.tripStarted);
    }
}
