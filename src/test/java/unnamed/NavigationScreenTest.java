/*
 * Robolectric tests of the templates the navigation screen shows as the trip moves through idle,
 * navigating, rerouting, arrived and paused. They also count how often the host is asked to
 * redraw. CarTestSupport.trip pushes a trip state into shared state, and SharedState.clock sets
 * the time the screen's scheduled refresh compares against.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import androidx.car.app.HostStandIn;
import androidx.car.app.model.Action;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.navigation.model.MessageInfo;
import androidx.car.app.navigation.model.NavigationTemplate;
import androidx.car.app.navigation.model.RoutingInfo;

import com.norvatec.norvatec_navi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigationScreenTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private HostStandIn host;

    @Before
    public void setUp() throws Exception {
        CarTestSupport.reset();
        host = new HostStandIn();
        host.bind(app, CarTestSupport.service(ApplicationInfo.FLAG_DEBUGGABLE), "any.host");
        // Calls made during bind are dropped, so the counts below cover only each test's own
        // steps.
        host.calls.clear();
    }

    /**
     * Keeps only the invalidate and showToast calls, in order.
     */
    private List<String> appCalls() {
        return CarTestSupport.calls(host, "invalidate", "showToast");
    }

    private List<String> titles(List<Action> actions) {
        List<String> titles = new ArrayList<>();
        for (Action action : actions) {
            // A null title stays null so positions still line up with the actions.
            titles.add(action.getTitle() == null ? null : action.getTitle().toString());
        }
        return titles;
    }

    @Test
    public void templateFollowsTheTripAndTheHostIsAskedToRedrawOnlyOnChange() {
        MessageTemplate idle = (MessageTemplate) host.template();
        // Clicking the idle message's first action shows the look-at-phone toast.
        idle.getActions().get(0).getOnClickDelegate().sendClick();
        assertEquals(app.getString(R.string.car_look_at_phone), host.toasts.get(0).toString());

        CarTestSupport.trip(NavState.NAVIGATING, false);
        // The showToast comes from the click above; the trip change adds exactly one invalidate.
        assertEquals(List.of("showToast", "invalidate"), appCalls());
        NavigationTemplate turn = (NavigationTemplate) host.template();
        RoutingInfo info = (RoutingInfo) turn.getNavigationInfo();
        // These values mirror the trip that CarTestSupport.trip pushes: maneuver types 8 and 41,
        // 120 to the turn, 600 s and 5.4 to the destination.
        assertEquals(8, info.getCurrentStep().getManeuver().getType());
        assertEquals(120.0, info.getCurrentDistance().getDisplayDistance(), 0.0);
        assertEquals(41, info.getNextStep().getManeuver().getType());
        assertEquals(600L, turn.getDestinationTravelEstimate().getRemainingTimeSeconds());
        assertEquals(5.4, turn.getDestinationTravelEstimate().getRemainingDistance().getDisplayDistance(), 0.0);
        assertEquals(List.of(app.getString(R.string.car_mute), app.getString(R.string.car_end_trip)),
                titles(turn.getActionStrip().getActions()));
        assertSame(Action.PAN, turn.getMapActionStrip().getActions().get(0));
        assertNotNull(turn.getPanModeToggle());

        ((NavigationScreen) host.screen).refresh();
        assertEquals(2, appCalls().size());

        // The second strip action sends "stopRequested user" out through the bridge.
        turn.getActionStrip().getActions().get(1).getOnClickDelegate().sendClick();
        assertEquals("stopRequested user", CarTestSupport.lastToDart());

        // The true flag turns routing info into a rerouting message.
        CarTestSupport.trip(NavState.NAVIGATING, true);
        NavigationTemplate rerouting = (NavigationTemplate) host.template();
        assertEquals(app.getString(R.string.car_rerouting),
                ((MessageInfo) rerouting.getNavigationInfo()).getTitle().toString());

        CarTestSupport.trip(NavState.ARRIVED, false);
        NavigationTemplate arrived = (NavigationTemplate) host.template();
        assertEquals(app.getString(R.string.car_arrived),
                ((MessageInfo) arrived.getNavigationInfo()).getTitle().toString());
        assertEquals(List.of(app.getString(R.string.car_done), app.getString(R.string.car_places)),
                titles(arrived.getActionStrip().getActions()));
        // On arrival the actions switch to done and places, and the travel estimate is dropped.
        assertEquals(null, arrived.getDestinationTravelEstimate());

        // The refresh scheduled 15001 ms after the last update (95 s) finds the trip paused.
        SharedState.clock = () -> 200_000L;
        // After 10 s the refresh hasn't fired yet. The count of 4 is the toast plus the
        // invalidates from navigating, rerouting and arrival.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_000));
        assertEquals(4, appCalls().size());
        // The extra millisecond reaches the scheduled refresh. It finds the trip paused, redraws
        // once more and raises the count to 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        NavigationTemplate paused = (NavigationTemplate) host.template();
        assertEquals(app.getString(R.string.car_paused_title),
                ((MessageInfo) paused.getNavigationInfo()).getTitle().toString());
        assertEquals(5, appCalls().size());
    }
}
