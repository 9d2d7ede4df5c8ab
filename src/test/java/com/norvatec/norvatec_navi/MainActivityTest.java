/*
 * Exercises MainActivity under Robolectric. Each test gets a freshly set-up activity, talks to it
 * through its engine's channels as the Dart side would, and checks the results in SharedState, the
 * window, the started services and the requested permissions. SharedState and
 * NavigationService.running are static, so they are reset before and after every test; otherwise a
 * trip, listener or bridge left by one test would change the next.
 */
package com.norvatec.norvatec_navi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.Display;
import android.widget.FrameLayout;
import android.window.OnBackInvokedCallback;
import android.window.WindowOnBackInvokedDispatcher;

import com.mapbox.maps.MapView;
import com.norvatec.norvatec_navi.trip.NavigationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDisplayManager;

import unnamed.SharedStatePart;
import unnamed.BinaryMessenger;
import unnamed.TripUpdate;
import unnamed.PositionFix;
import unnamed.PlaceKind;
import unnamed.SharedState;
import unnamed.SharedStateListener;
import unnamed.TripLabels;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static {
        // MainActivity reads its display in onCreate, which needs a display-bound activity context.
        System.setProperty("robolectric.createActivityContexts", "true");
    }

    /**
     * Name of the trip channel, built from the same CHANNEL_PREFIX that the activity uses.
     */
    static final String TRIP = MainActivity.CHANNEL_PREFIX + "trip";
    ActivityController<MainActivity> controller;
    MainActivity activity;

    /**
     * Listeners are cleared first so that no listener from an earlier test receives this test's
     * notifications; labels return to their default value rather than to null.
     */
    static void resetSharedState() {
        SharedState.listeners.clear();
        SharedState.currentTrip = null;
        SharedState.lastPositionFix = null;
        SharedState.settings = null;
        SharedState.route = null;
        SharedState.places = null;
        SharedState.mapStyle = null;
        SharedState.labels = TripLabels.DEFAULT;
        SharedState.dartBridge = null;
        SharedState.preparing = false;
        SharedState.carConnected = false;
        SharedState.visible = false;
        SharedState.serviceActive = false;
        NavigationService.running = false;
    }

    @Before
    public void launch() {
        resetSharedState();
        // setup() runs the full create, start and resume sequence, so the channel handlers and
        // SharedState.dartBridge are in place when each test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        resetSharedState();
    }

    /**
     * Sends a method call over the trip channel and returns the reply, whose value, errorCode,
     * implemented and answered fields the tests inspect.
     */
    BinaryMessenger.Reply trip(String method, Object args) {
        return activity.engine.send(TRIP, method, args);
    }

    /**
     * The minimal snapshot the trip channel accepts; an update holding only a phase is refused
     * with bad_snapshot, as the trip channel test checks.
     */
    static Map<String, Object> update(String phase) {
        Map<String, Object> m = new HashMap<>();
        m.put("phase", phase);
        m.put("routeId", 4);
        m.put("maneuver", Map.of("type", "turn", "modifier", "left"));
        m.put("distanceToManeuverM", 120);
        m.put("lat", 50.45);
        m.put("lon", 30.52);
        m.put("title", "Turn left");
        return m;
    }

    @Test
    public void createRegistersChannelsAndBridge_destroyReleasesThem() {
        // Four channel handlers are registered on create; after destroy the handler map is empty
        // and the static bridge is null again.
        assertEquals(4, activity.engine.handlers.size());
        assertNotNull(SharedState.dartBridge);
        assertSame(activity.dartBridge, SharedState.dartBridge);
        BinaryMessenger engine = activity.engine;
        controller.pause().stop().destroy();
        assertTrue(engine.handlers.isEmpty());
        assertNull(SharedState.dartBridge);
    }

    @Test
    public void picksTheModeNearest60Hz() {
        Display display = activity.getDisplay();
        Display.Mode current = display.getMode();
        int w = current.getPhysicalWidth(), h = current.getPhysicalHeight();
        // At the current size the supported modes are 120, 59.94 and 60 Hz, plus 60 Hz at half
        // size. Mode 8 is expected as the exact 60 Hz at the current resolution, so 59.94 Hz loses
        // on rate and mode 9 loses on size.
        ShadowDisplayManager.setSupportedModes(display.getDisplayId(), new Display.Mode(current.getModeId(), w, h, 120f),
                new Display.Mode(7, w, h, 59.94f), new Display.Mode(8, w, h, 60.0f), new Display.Mode(9, w / 2, h / 2, 60f));
        // A second activity is built because the mode is chosen when the activity is created, and
        // the modes are installed only now.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(8, second.getWindow().getAttributes().preferredDisplayModeId);
    }

    @Test
    public void startsTheServiceWhenTheCarNeedsIt() {
        SharedState.carConnected = true;
        // Stopping and starting again runs onStart with carConnected already true, which must
        // start NavigationService.
        controller.pause().stop().start();
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NavigationService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void tripChannelStoresStateAndTellsListeners() {
        List<Object> seen = new ArrayList<>();
        SharedState.listeners.add(new SharedStateListener() {
            public void onTripUpdated(TripUpdate c) { seen.add(c); }
            public void onPositionFix(PositionFix s) { seen.add(s); }
            public void onStatePartChanged(SharedStatePart s) { seen.add(s); }
            public void onTripEnded() { seen.add("ended"); }
        });

        Map<String, Object> style = Map.of("day", Map.of("land", 1), "night", Map.of(), "routeFill", 5, "routeCasing", 6,
                "routeLineWidth", List.of(9), "routeCasingWidth", List.of(13));
        BinaryMessenger.Reply hello = trip("hello", Map.of("lang", "en", "mapTheme", "dusk", "mapStyle", style));
        // The hello reply reports version 1 and the car state; the unknown theme dusk is stored as
        // auto, and routeFill becomes the style's lineColor.
        assertEquals(Map.of("v", 1, "carConnected", false), hello.value);
        assertEquals("en", SharedState.settings.language);
        assertEquals("auto", SharedState.settings.mapTheme);
        assertEquals(5, SharedState.mapStyle.lineColor);

        // An update holding only a phase is refused with the error code bad_snapshot.
        assertEquals("bad_snapshot", trip("update", Map.of("phase", "navigating")).errorCode);
        BinaryMessenger.Reply navigating = trip("update", update("navigating"));
        assertEquals("started", navigating.value);
        assertEquals("left", SharedState.currentTrip.maneuver.modifier);
        assertTrue(SharedState.isActive());

        // still=true is stored as an idle position fix.
        trip("position", Map.of("lat", 50.0, "lon", 30.0, "still", true));
        assertTrue(SharedState.lastPositionFix.idle);

        // An idle update ends the trip: currentTrip is cleared and listeners get onTripEnded.
        assertEquals("idle", trip("update", update("idle")).value);
        assertNull(SharedState.currentTrip);
        // The four events so far arrive in call order: APP from hello, the trip update, the
        // position fix, then the end.
        assertEquals(4, seen.size());
        assertEquals(SharedStatePart.APP, seen.get(0));
        assertTrue(seen.get(1) instanceof TripUpdate && seen.get(2) instanceof PositionFix);
        assertEquals("ended", seen.get(3));
        assertFalse(trip("nosuch", null).implemented);

        trip("labels", Map.of("lang", "uk", "stop", "Стоп", "channel", "Навігація"));
        assertEquals("Стоп", SharedState.labels.stop);
        // Labels missing from the message, such as mute, become empty strings.
        assertEquals("", SharedState.labels.mute);
        trip("route", Map.of("routeId", 3, "coords", new double[]{30.5, 50.4, 30.6, 50.5}));
        assertEquals(3, SharedState.route.id);
        // An unknown kind falls back to FAVORITE and a blank label drops its entry, so one place
        // remains.
        trip("places", Map.of("items", List.of(Map.of("id", "h", "label", "Home", "kind", "nosuch"), Map.of("id", "x", "label", " "))));
        assertEquals(1, SharedState.places.size());
        assertEquals(PlaceKind.FAVORITE, SharedState.places.get(0).kind);
        assertEquals("started", trip("prepare", null).value);
        assertTrue(SharedState.isActive());
        assertNull(trip("end", null).value);
        assertFalse(SharedState.isActive());
        // Only PLACES and the end follow, so labels, route and prepare add no event before end.
        assertEquals(List.of(SharedStatePart.PLACES, "ended"), seen.subList(4, 6));
    }

    @Test
    public void permissionAnswersReachTheWaitingCallers() {
        BinaryMessenger.Reply notifications = trip("requestNotifications", null);
        // The reply stays unanswered until the permission result arrives; request code 1969 ties
        // that result to this waiting caller.
        assertFalse(notifications.answered);
        assertEquals(1969, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Grant result 0 is PERMISSION_GRANTED, which the reply reports as granted.
        activity.onRequestPermissionsResult(1969, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{0});
        assertEquals("granted", notifications.value);
        // The live-audio answers (code 1970) are in LiveAudioChannelTest.
    }

    @Test
    public void takesBackPressesOnlyWhileTheCarIsConnected() {
        // What the manifest's enableOnBackInvokedCallback gives on a device.
        ShadowApplication.setEnableOnBackInvokedCallback(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WindowOnBackInvokedDispatcher window = main.getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher();
        // The activity's own callback, present before the car connects, must be back on top once
        // the car disconnects.
        OnBackInvokedCallback own = window.getTopCallback();
        assertNotNull(own);
        SharedState.carConnected = true;
        SharedState.notifyChanged(SharedStatePart.CAR);
        assertSame(main.backCallback, window.getTopCallback());
        // While the car is connected, back moves the task to the back instead of finishing the
        // activity.
        window.getTopCallback().onBackInvoked();
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
        SharedState.carConnected = false;
        SharedState.notifyChanged(SharedStatePart.CAR);
        assertNull(main.backCallback);
        assertSame(own, window.getTopCallback());
    }

    @Test
    public void mapChannelsAnswer() {
        FrameLayout root = new FrameLayout(activity);
        MapView map = new MapView(activity);
        root.addView(map);
        activity.setContentView(root);
        // With the MapView as content, a rate of 59.9 reaches the view as 59, and the reply value
        // is 1.
        BinaryMessenger.Reply fps = activity.engine.send(MainActivity.CHANNEL_PREFIX + "map", "setMaximumFps", 59.9);
        assertEquals(1, fps.value);
        assertEquals(Integer.valueOf(59), map.maximumFps);

        String cache = MainActivity.CHANNEL_PREFIX + "map_cache";
        // The cache channel answers free space as a Long, clearing as true and the metered state
        // as a Boolean.
        assertTrue(activity.engine.send(cache, "freeBytes", null).value instanceof Long);
        assertEquals(Boolean.TRUE, activity.engine.send(cache, "clearMapCache", null).value);
        assertTrue(activity.engine.send(cache, "activeNetworkMetered", null).value instanceof Boolean);
    }
}
