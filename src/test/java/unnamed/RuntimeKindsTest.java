/*
 * Robolectric tests for multi-purpose runnables and callbacks that choose their behavior from an
 * integer kind passed with a target object. TaskRunnable, ActionRunnable and DispatchingCallback
 * each take a kind and a target. Each test builds a minimal target, runs the action once or twice,
 * and checks the state left behind. Several kinds rely on Android framework behavior, so tests
 * idle the main looper, build a real Activity and Toolbar, or change the reported SDK level.
 * Helpers such as MixedPlatformHandler and the holder classes only supply the fields each kind
 * reads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.common.internal.PlayServicesClient;
import com.mapbox.maps.mapbox_maps.pigeons._IndoorMessenger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RuntimeKindsTest {

    @Test
    public void proxyCallbackRunsTheOwnersBaseHooks() {
        SuperCallHost owner = new SuperCallHost() {
            @Override
            public void setPrimary(int value) {
                primary = value + 100;
            }

            @Override
            public void setSecondary(int value) {
                secondary = value + 100;
            }
        };
        ProxyCallback callback = new ProxyCallback(owner);
        callback.forwardPrimary(3);
        callback.forwardSecondary(4);
        // The owner's overridden setters add 100, yet the fields end at 3 and 4, so forwarding
        // reaches the base setters and bypasses the overrides.
        assertEquals(3, owner.primary);
        assertEquals(4, owner.secondary);
    }

    @Test
    public void taskRunnableCountersAndQueues() {
        CountdownTimer timer = new CountdownTimer(1);
        // Kind 1 counts down a CountdownTimer started at 1, and the first run counts one finish.
        new TaskRunnable(1, timer).run();
        assertEquals(1, timer.finishCount);
        new TaskRunnable(1, timer).run();
        // A second run takes remaining to −1 and records an IllegalStateException instead of
        // finishing again.
        assertEquals(-1, timer.remaining);
        assertTrue(timer.failure instanceof IllegalStateException);
        assertEquals(1, timer.finishCount);

        List<String> log = new ArrayList<>();
        PendingCallback pending = new PendingCallback();
        pending.pending = () -> log.add("pending");
        new TaskRunnable(6, pending).run();
        // Kind 6 runs the pending callback and clears it, so the second run finds nothing and
        // pending is logged once.
        new TaskRunnable(6, pending).run();
        assertNull(pending.pending);

        ActionDispatcher dispatcher = new ActionDispatcher();
        dispatcher.actions.add(() -> log.add("a1"));
        dispatcher.actions.add(() -> log.add("a2"));
        // Kind 7 runs the queued actions in order and empties the list.
        new TaskRunnable(7, dispatcher).run();
        assertTrue(dispatcher.actions.isEmpty());

        RetryCounter retries = new RetryCounter(1, () -> log.add("exhausted"));
        new TaskRunnable(8, retries).run();
        try {
            // With a budget of 1, kind 8 logs exhausted once, and this further run throws with the
            // message −1.
            new TaskRunnable(8, retries).run();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("-1", e.getMessage());
        }

        AdapterHolder inner = new AdapterHolder();
        inner.onRefresh = () -> log.add("refresh");
        AdapterHolder outer = new AdapterHolder();
        outer.holder = inner;
        // Kind 4 reaches through the outer holder to the inner holder and runs its onRefresh.
        new TaskRunnable(4, outer).run();
        assertEquals(List.of("pending", "a1", "a2", "exhausted", "refresh"), log);

        AdapterHolder stateRef = new AdapterHolder();
        AudioRendererState state = new AudioRendererState(null);
        stateRef.holder = state;
        PeriodicTask periodic = new PeriodicTask(stateRef);
        // Kind 12 compares elapsedMs with 300000. At 299999 the renderer state is left alone,
        // while at 300000 it is marked stalled and the counter resets to 0.
        periodic.elapsedMs = 299999;
        new TaskRunnable(12, periodic).run();
        assertFalse(state.stalled);
        periodic.elapsedMs = 300000;
        new TaskRunnable(12, periodic).run();
        assertTrue(state.stalled);
        assertEquals(0, periodic.elapsedMs);

        List<Object> events = new ArrayList<>();
        List<String> released = new ArrayList<>();
        ViewController controller = new ViewController(() -> released.add("session"), (event, flags) -> events.add(event.type));
        // Kind 11 sends one event of type 1028 to the listener and releases the session.
        new TaskRunnable(11, controller).run();
        assertEquals(List.of(1028), events);
        assertEquals(List.of("session"), released);
    }

    @Test
    public void fontPrefetchRunsTheLoadAndReportsAFailedFetch() {
        JsonConverter callback = new JsonConverter();
        FontRequestWorker worker = new FontRequestWorker(RuntimeEnvironment.getApplication(), callback) {
            @Override
            public FontFetchResult fetchFonts() {
                // The overridden fetch returns status 1, which the manager treats as not OK.
                return new FontFetchResult(1, null);
            }
        };
        // Runnable::run executes work on the calling thread, so the load completes before run
        // returns.
        new TaskRunnable(14, new FontManagerHolder(new FontManager(worker, Runnable::run))).run();
        // The failure message carries the status code, nothing is loaded, and the worker is still
        // marked finished.
        assertEquals("fetchFonts result is not OK. (1)", callback.failure.getMessage());
        assertNull(callback.loaded);
        assertTrue(worker.finished);
    }

    @Test
    public void processLifecyclePausesThenStopsAfterTheLastActivity() {
        LifecycleObserverState process = new LifecycleObserverState();
        process.activityStarted();
        process.activityResumed();
        assertEquals(Lifecycle.State.RESUMED, process.registry.getCurrentState());
        process.activityPaused();
        process.activityStopped();
        // Pausing and stopping do not change the process lifecycle at once. It stays RESUMED until
        // the main looper advances by TIMEOUT_MS, then drops to CREATED.
        assertEquals(Lifecycle.State.RESUMED, process.registry.getCurrentState());
        ShadowLooper.idleMainLooper(LifecycleObserverState.TIMEOUT_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(Lifecycle.State.CREATED, process.registry.getCurrentState());
        assertTrue(process.stopped);
    }

    @Test
    public void actionRunnableKinds() {
        List<String> log = new ArrayList<>();
        DismissListenerHolder dismiss = new DismissListenerHolder();
        dismiss.dismissListener = d -> log.add("dismissed");
        // Kind 2 calls the dismiss listener.
        new ActionRunnable(2, dismiss).run();

        SettingsHolder settings = new SettingsHolder();
        new ActionRunnable(4, settings).run();
        // On its first run, kind 4 creates the player handler, with SettingsHolder.PLACEHOLDER as
        // its third field.
        assertNotNull(settings.playerHandler);
        assertSame(SettingsHolder.PLACEHOLDER, settings.playerHandler.third);
        PlayerHandler first = settings.playerHandler;
        new ActionRunnable(4, settings).run();
        // A second run keeps the existing handler instead of creating another.
        assertSame(first, settings.playerHandler);

        new ActionRunnable(6, (Resettable) () -> log.add("reset")).run();

        TaskScheduler scheduler = new TaskScheduler(Runnable::run);
        TaskGroup group = new TaskGroup("Q1");
        scheduler.schedule(new QueuedTask("t1", group, () -> log.add("t1")));
        // With a direct executor the task runs inside schedule, so the scheduler has no task left
        // to hand out.
        assertNull(scheduler.nextTask());

        GuardedHolder guarded = new GuardedHolder();
        // With no resource set, kind 99 neither acts nor throws; once a resource is set, the next
        // run releases it.
        new ActionRunnable(99, guarded).run();
        guarded.resource = (Releasable) () -> log.add("released");
        new ActionRunnable(99, guarded).run();
        assertEquals(List.of("dismissed", "reset", "t1", "released"), log);
    }

    @Test
    public void toolbarOverflowMenuShownByKind8() {
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Toolbar toolbar = new Toolbar(new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light));
        toolbar.getMenu().add("first");
        toolbar.getMenu().add("second");
        activity.setContentView(toolbar);
        // Idling the looper lets the Toolbar lay out before the check, and the second idle lets
        // the show request from kind 8 take effect.
        ShadowLooper.idleMainLooper();
        assertFalse(toolbar.isOverflowMenuShowing());
        new ActionRunnable(8, toolbar).run();
        ShadowLooper.idleMainLooper();
        assertTrue(toolbar.isOverflowMenuShowing());
    }

    @Test
    public void signOutReachesTheConnectionFailedListener() {
        List<Object> failed = new ArrayList<>();
        PlayServicesClient client = new PlayServicesClient();
        client.scopes = Set.of("scope");
        client.connectionFailedCallback = new WindowBackendCallback(0, (ConnectionFailedListener) failed::add);
        client.reportCallbacks = new MixedPlatformHandler(0, client);
        EventSink sink = new EventSink();
        sink.delegate = client;
        // Kind 12 on the sink reaches the client, whose failure listener gets a StatusEvent with
        // code 4, while no scopes are requested.
        new ActionRunnable(12, sink).run();
        assertEquals(1, failed.size());
        assertEquals(4, ((StatusEvent) failed.get(0)).code);
        assertNull(client.requestedScopes);
        // A StatusEvent with code 0 makes the client request its scopes and reports no further
        // failure.
        client.dispatch(new StatusEvent(0));
        assertSame(client.scopes, client.requestedScopes);
        assertEquals(1, failed.size());
    }

    @Test
    public void dispatchingCallbackKinds() throws Exception {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        // Kind 0 with a class array matches a view that is an instance of a listed class, so
        // TextView matches View, and an empty array matches nothing.
        assertTrue(new DispatchingCallback(0, new Class[] {View.class}).isMatch(text));
        assertFalse(new DispatchingCallback(0, new Class[0]).isMatch(text));

        MediaPeriodContextBuilder b = new MediaPeriodContextBuilder();
        b.sampleMimeType = "audio/eac3-joc";
        DispatchingCallback scorer = new DispatchingCallback(0, new MediaPeriodContext(b));
        // For an eac3-joc sample, both the eac3 and eac3-joc decoders score 1, and ac3 scores 0.
        assertEquals(1, scorer.getScore(new CodecInfo("audio/eac3", Set.of())));
        assertEquals(1, scorer.getScore(new CodecInfo("audio/eac3-joc", Set.of())));
        assertEquals(0, scorer.getScore(new CodecInfo("audio/ac3", Set.of())));

        boolean[] handled = {false};
        DispatchingCallback reply = new DispatchingCallback(0, new DispatchingCallback(0, (KeyEventResponder) h -> handled[0] = h));
        // The reply reads the handled flag from the JSON and passes it on, and a null reply passes
        // false.
        reply.reply(new JSONObject("{\"handled\":true}"));
        assertTrue(handled[0]);
        reply.reply(null);
        assertFalse(handled[0]);

        _IndoorMessenger indoor = (method, args) -> method + args.get(0);
        Channel channel = new Channel(null);
        // Kind 21 sends the messenger's return value as the channel reply; bx shows that the
        // callback passed b as the method string and x as the argument.
        new DispatchingCallback(21, indoor).onMessage(List.of("x"), channel);
        assertEquals(List.of("bx"), channel.lastReply);

        MixedPlatformHandler cues = new MixedPlatformHandler(0, List.of("cue"));
        // getCues(0) returns the given list, while getCues(−1) returns an empty list.
        assertEquals(List.of("cue"), cues.getCues(0));
        assertTrue(cues.getCues(-1).isEmpty());
    }

    @Test
    public void remainingKindsActOnTheTypesTheyCastTo() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        androidx.car.app.CarContext car = new androidx.car.app.CarContext(app, new androidx.car.app.HostDispatcher());
        java.util.ArrayDeque<BaseScreen> stack = car.getCarService(CarScreenStack.class).screens;
        for (int i = 0; i < 2; i++) {
            stack.push(new BaseScreen(car) {
                public CarTemplate buildTemplate() { return null; }
            });
            stack.peek().lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
        BaseScreen root = stack.peekLast(), top = stack.peek();
        // Two kind 3 runs pop only the top screen: that screen ends DESTROYED, and the root stays
        // as the stack's single entry.
        new TaskRunnable(3, car).run();
        new TaskRunnable(3, car).run();
        assertEquals(Lifecycle.State.DESTROYED, top.lifecycle.getCurrentState());
        assertEquals(List.of(root), new ArrayList<>(stack));

        ProgressHolder progress = new ProgressHolder();
        progress.progress = 40;
        new TaskRunnable(18, progress).run();
        // Kind 18 copies the holder's progress value into shown.
        assertEquals(40, progress.shown);

        StateHolder map = new StateHolder(24);
        MapSurfaceState surface = (MapSurfaceState) map.surfaceOwner.target;
        com.mapbox.maps.MapSurface mapSurface = new com.mapbox.maps.MapSurface(app, null);
        mapSurface.surfaceChanged(800, 480);
        surface.mapSurface = new MapHolder(app, mapSurface);
        surface.visibleArea = new android.graphics.Rect(0, 100, 800, 480);
        surface.stableArea = new android.graphics.Rect(0, 0, 700, 480);
        // On an 800×480 surface, a visible area starting at y = 100 gives a top inset of 100. A
        // stable area ending at x = 700 gives a right inset of 100. EdgeInsets takes its values in
        // the order top, left, bottom, right.
        new TaskRunnable(19, map).run();
        assertEquals(new com.mapbox.maps.EdgeInsets(100, 0, 0, 0), surface.visibleInsets);
        assertEquals(new com.mapbox.maps.EdgeInsets(0, 0, 0, 100), surface.stableInsets);

        ClientHolder client = new ClientHolder(new ApiClient());
        client.client.connect();
        // Kind 11, run through the wrapper, disconnects the client with the signed-out reason, and
        // kind 10 connects it again.
        new ActionRunnable(11, new HolderWrapper(client)).run();
        assertFalse(client.client.connected);
        assertEquals("unnamed.ApiClient disconnecting because it was signed out.", client.client.disconnectReason);
        new ActionRunnable(10, client).run();
        assertTrue(client.client.connected);

        // Kind 13 returns the PromoteId's property, id, for the given layer.
        assertEquals("id", new DispatchingCallback(13, new com.mapbox.maps.extension.style.types.PromoteId("id")).invoke("layer"));
    }

    @Test
    public void committedContentReachesTheEditTextWithItsGrant() {
        ContentEditText edit = new ContentEditText(RuntimeEnvironment.getApplication());
        List<android.view.ContentInfo> received = new ArrayList<>();
        edit.setOnReceiveContentListener(new String[] {"image/*"}, (v, payload) -> {
            received.add(payload);
            return null;
        });
        android.net.Uri uri = android.net.Uri.parse("content://media/1"), link = android.net.Uri.parse("https://x/1");
        android.content.ClipDescription description = new android.content.ClipDescription("img", new String[] {"image/png"});
        MixedPlatformHandler content = new MixedPlatformHandler(uri, description, link);
        android.os.Bundle opts = new android.os.Bundle();
        opts.putString("k", "v");
        // On the running SDK, committing content calls the receive-content listener once. The
        // payload comes from the input method with the URI, the link and the extras, and the
        // wrapper's info sits under the extra key. The caller's Bundle is left unchanged.
        assertTrue(new DispatchingCallback(0, edit).onCommitContent(content, 1, opts));
        android.view.ContentInfo got = received.get(0);
        assertEquals(android.view.ContentInfo.SOURCE_INPUT_METHOD, got.getSource());
        assertEquals(uri, got.getClip().getItemAt(0).getUri());
        assertEquals(link, got.getLinkUri());
        assertEquals("v", got.getExtras().getString("k"));
        assertSame(((ContentUriApi25) content.target).info, got.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        assertFalse(opts.containsKey("androidx.core.view.extra.INPUT_CONTENT_INFO"));

        // Below API 25 the legacy content holder and clip builder carry it to the text itself.
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 24);
        try {
            // At SDK 24 the commit still returns true, but the listener is not called again.
            assertTrue(new DispatchingCallback(0, edit).onCommitContent(new MixedPlatformHandler(uri, description, null), 1, null));
            assertEquals(1, received.size());
        } finally {
            // SDK_INT is restored in finally so that later tests see the real API level.
            org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", RuntimeEnvironment.getApiLevel());
        }
    }
}
