package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import androidx.car.app.HostStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigationLifecycleObserverTest {
    /**
     * Kept as an array so the anonymous listener can increment it.
     */
    private final int[] carEvents = {0};

    @Before
    public void setUp() {
        // Reset runs first, so the counting listener is added to fresh static state.
        CarTestSupport.reset();
        SharedState.listeners.add(new SharedStateListener() {
            @Override
            public void onStatePartChanged(SharedStatePart state) {
                if (state == SharedStatePart.CAR) {
                    carEvents[0]++;
                }
            }
        });
    }

    @Test
    public void sessionConnectsTheCarStartsTheDispatcherAndShowsTheNavigationScreen() throws Exception {
        HostStandIn host = new HostStandIn();
        assertTrue(host.bind(RuntimeEnvironment.getApplication(),
                CarTestSupport.service(ApplicationInfo.FLAG_DEBUGGABLE), "any.host"));
        NavigationLifecycleObserver session = (NavigationLifecycleObserver) host.session;
        NavigationTripDispatcher dispatcher = session.tripDispatcher;
        assertNotNull(dispatcher);
        assertTrue(SharedState.listeners.contains(dispatcher));
        // The session's car map uses the host's car context.
        assertSame(host.carContext, session.carMap.carContext);
        assertTrue(SharedState.carConnected);
        assertEquals(1, carEvents[0]);
        assertSame(session.carMap, ((NavigationScreen) host.screen).carMap);

        // Unbinding reverses each step. The car disconnects with a second CAR event, the
        // dispatcher is dropped and unregistered, and the map loses its context.
        host.unbind();
        assertFalse(SharedState.carConnected);
        assertEquals(2, carEvents[0]);
        assertNull(session.tripDispatcher);
        assertFalse(SharedState.listeners.contains(dispatcher));
        assertNull(session.carMap.carContext);
    }
}
