/*
 * Tests NavigationService's trip notification (id 7001, no tag) and its stop paths. Each test puts
 * into SharedState a DartBridge on the test's own BinaryMessenger. Calls the service sends to the
 * Dart side therefore land in engine.sentToDart, and calls sent into the engine reach the bridge
 * once a handler is set. SharedState is static and is reset before and after each test.
 */
package com.norvatec.norvatec_navi.trip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.TimeUnit;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.BinaryMessenger;
import unnamed.TripUpdate;
import unnamed.DispatchingCallback;
import unnamed.DartBridge;
import unnamed.ManeuverStep;
import unnamed.MethodCall;
import unnamed.MethodChannel;
import unnamed.NavState;
import unnamed.SharedState;
import unnamed.TripLabels;

@RunWith(RobolectricTestRunner.class)
public class NavigationServiceTest {
    Context app = RuntimeEnvironment.getApplication();
    NotificationManager manager = app.getSystemService(NotificationManager.class);
    /**
     * Serves both sides of the trip channel: it records outgoing calls and delivers incoming ones
     * to registered handlers.
     */
    BinaryMessenger engine = new BinaryMessenger();

    @Before
    public void reset() {
        SharedState.listeners.clear();
        SharedState.currentTrip = null;
        SharedState.carConnected = false;
        SharedState.settings = null;
        SharedState.labels = TripLabels.DEFAULT;
        SharedState.dartBridge = new DartBridge(app, new MethodChannel(engine, "trip"));
    }

    @After
    public void tearDown() {
        reset();
        SharedState.dartBridge = null;
        NavigationService.running = false;
    }

    static TripUpdate trip(String title) {
        return trip(title, "left");
    }

    static TripUpdate trip(String title, String modifier) {
        // A navigating trip toward Home in which only the title and the maneuver modifier vary, so
        // tests can change either one alone.
        return new TripUpdate(NavState.NAVIGATING, 1, new ManeuverStep("turn", modifier, false, null), 120, "Main St", null, 0, 900, 60,
                null, null, false, false, false, 50.4, 30.5, 0, false, title, "then right", null, null, "Home", false, null, 0);
    }

    Notification card() {
        return shadowOf(manager).getNotification(null, 7001);
    }

    @Test
    public void postsTheTripCardAndUpdatesItOnlyOnChange() {
        SharedState.currentTrip = trip("Turn left");
        // create, then startCommand with start id 1, makes the service foreground with a card
        // built from currentTrip.
        ServiceController<NavigationService> controller = Robolectric.buildService(NavigationService.class).create().startCommand(0, 1);
        NavigationService service = controller.get();
        assertEquals("Turn left", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));

        // The same maneuver is throttled for a second; a new maneuver or identical content is not.
        service.onTripUpdated(trip("Turn left in 50 m"));
        // The same maneuver less than a second later leaves the card with its old title.
        assertEquals("Turn left", card().extras.getString(Notification.EXTRA_TITLE));
        // A new maneuver, sent by the Dart side over the trip channel.
        engine.setMethodCallHandler("trip", new DispatchingCallback(0, SharedState.dartBridge));
        assertEquals("running", engine.send("trip", "update", Map.of("phase", "navigating", "routeId", 1, "maneuver", Map.of("type", "turn", "modifier", "right"),
                "street", "Main St", "lat", 50.4, "lon", 30.5, "title", "Turn right", "text", "then right", "destinationLabel", "Home")).value);
        assertEquals("Turn right", card().extras.getString(Notification.EXTRA_TITLE));
        Notification posted = card();
        service.onTripUpdated(trip("Turn right", "right"));
        // Content identical to the card already shown posts nothing, so the very same Notification
        // object is returned.
        assertSame(posted, card());
        // Advancing the clock two seconds ends the throttle, so the next update of the same
        // maneuver is shown.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        service.onTripUpdated(trip("Turn right in 50 m", "right"));
        assertEquals("Turn right in 50 m", card().extras.getString(Notification.EXTRA_TITLE));

        service.onLabelsChanged(new TripLabels("uk", "Стоп", "Навігація", "", "", "", ""));
        // The first card action takes its title from the stop label, so new labels rebuild the
        // card.
        assertEquals("Стоп", card().actions[0].title.toString());
    }

    @Test
    public void idleCardFollowsTheDartLanguage() {
        // With the car connected and no trip, the service shows its idle card.
        SharedState.carConnected = true;
        // Any language but "en" gives the Ukrainian card.
        SharedState.settings = new unnamed.AppSettings("de", "auto", false);
        NavigationService service = Robolectric.buildService(NavigationService.class).create().startCommand(0, 1).get();
        assertEquals("Під'єднано до автомобіля", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void stopTellsTheHostAndEndsTheTripAfter30s() {
        SharedState.currentTrip = trip("Turn left");
        ServiceController<NavigationService> controller = Robolectric.buildService(NavigationService.class).create().startCommand(0, 1);
        // The STOP action first sends stopRequested to the Dart side. The trip is kept for 30
        // seconds: it is still present at 29 seconds and gone by 31, when the service also stops
        // itself.
        controller.withIntent(new Intent(app, NavigationService.class).setAction("com.example.wayfinder.trip.STOP")).startCommand(0, 2);
        MethodCall asked = (MethodCall) engine.sentToDart.get(0)[1];
        assertEquals("stopRequested", asked.method);
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        assertNotNull(SharedState.currentTrip);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(SharedState.currentTrip);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void dismissedOrTaskRemovedStopsOnceNothingNeedsIt() {
        SharedState.carConnected = true;
        ServiceController<NavigationService> controller = Robolectric.buildService(NavigationService.class).create().startCommand(0, 1);
        // Dismissing the card does not stop the service while the car is connected.
        controller.withIntent(new Intent(app, NavigationService.class).setAction("com.example.wayfinder.trip.DISMISSED")).startCommand(0, 2);
        assertFalse(shadowOf(controller.get()).isStoppedBySelf());

        SharedState.currentTrip = trip("Turn left");
        // Removing the task while a trip is set sends one call to the Dart side, clears the trip
        // and stops the service.
        controller.get().onTaskRemoved(null);
        assertEquals(1, engine.sentToDart.size());
        assertNull(SharedState.currentTrip);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }
}
