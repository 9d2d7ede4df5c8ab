/*
 * Robolectric tests for playback pieces. A merged period joins its sources' track groups once
 * every source is prepared, audio sink errors are posted to a handler, a controller polls a
 * session and reposts by its state, player messages reach a target handler, and an audio plugin
 * attaches and detaches. Posted main-looper work runs only when idle or idleFor drains it, so each
 * test advances the looper itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerTest {
    /**
     * Work posted here waits until the test idles the main looper.
     */
    final Handler main = new Handler(Looper.getMainLooper());

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each of the given number of groups holds one format built from an empty builder.
     */
    static TrackSource source(int tracks) {
        TrackSource source = new TrackSource();
        TrackGroupInfo[] groups = new TrackGroupInfo[tracks];
        for (int i = 0; i < tracks; i++) {
            groups[i] = new TrackGroupInfo(new MediaPeriodContext(new MediaPeriodContextBuilder()));
        }
        source.tracks = new TrackGroupArray(groups);
        return source;
    }

    @Test
    public void joinsSourceTracksOnceTheLastIsPreparedAndReportsSinkErrors() {
        List<String> events = new ArrayList<>();
        TrackSource first = source(2), second = source(3);
        MergedPeriod group = new MergedPeriod(new MergedPeriodListener() {
            @Override public void onTracksReady(MergedPeriod g) { events.add("ready " + g.tracks.length); }
            @Override public void onContinueLoadingRequested(MergedPeriod g) { events.add("continue"); }
        }, first, second);
        MixedPlatformHandler period = new MixedPlatformHandler(30, group);
        // The first call leaves the tracks unset. The second call, one per source, joins 2 + 3
        // groups into 5 and fires onTracksReady once.
        period.rebuildTrackArray();
        assertNull(group.tracks);
        period.rebuildTrackArray();
        assertEquals(Collections.singletonList("ready 5"), events);
        // Joined groups keep source order: first takes indexes 0-1 and second starts at 2. They
        // are the same objects, not copies.
        assertSame(first.tracks.get(1), group.tracks.get(1));
        assertSame(second.tracks.get(0), group.tracks.get(2));
        // With the int 30, continue-loading from a source is forwarded to the group's listener.
        period.onContinueLoadingRequested(first);
        assertEquals("continue", events.get(1));

        List<Exception> errors = new ArrayList<>();
        Exception failure = new IllegalStateException("sink");
        // With a handler, the error is posted rather than run inline, so the list stays empty
        // until idle.
        new MixedPlatformHandler(31, new AudioRendererState(new AudioEventDispatcher(main, errors::add))).onAudioSinkError(failure);
        assertTrue(errors.isEmpty()); // posted, not run inline
        idle();
        assertEquals(Collections.singletonList(failure), errors);
        // With a null handler nothing is delivered, and the count stays at 1 from the earlier
        // delivery.
        new MixedPlatformHandler(31, new AudioRendererState(new AudioEventDispatcher(null, errors::add))).onAudioSinkError(failure);
        assertEquals(1, errors.size());
    }

    @Test
    public void pollsThePlayerAndRepostsByItsState() {
        PlaybackSession session = new PlaybackSession();
        // With state 3 and playing set, the poller keeps reposting itself.
        session.state = 3;
        session.playing = true;
        PlayerController controller = new PlayerController(main, session);
        controller.startPolling();
        idle();
        assertTrue(main.hasCallbacks(controller.poller));
        session.itemIndex = 2;
        // Advancing 500 ms runs the next poll, which copies the session's item index into the
        // controller.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, controller.itemIndex);
        session.state = 4;
        // Once the session reports state 4, the next poll doesn't repost.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(main.hasCallbacks(controller.poller));
        new TaskRunnable(2, new ControllerHolder(controller)).run(); // still attached: polling restarts
        assertTrue(main.hasCallbacks(controller.poller));
    }

    @Test
    public void deliversPlayerMessagesOnTheTargetThread() {
        List<Object> delivered = new ArrayList<>();
        PendingPlayerMessage message = new PendingPlayerMessage((type, data) -> delivered.add(type + ":" + data), main, 7, "volume");
        // Delivery is posted to the message's handler, so nothing arrives before idle.
        new PlayerImplInternal().sendMessage(message);
        idle();
        assertEquals(Collections.singletonList("7:volume"), delivered);
        assertTrue(message.delivered);

        PendingPlayerMessage canceled = new PendingPlayerMessage((type, data) -> delivered.add(data), main, 1, "x");
        // A canceled message is neither delivered nor marked processed when its task runs.
        canceled.cancel();
        new TaskRunnable(null, canceled).run();
        assertEquals(1, delivered.size());
        assertFalse(canceled.processed);

        PendingPlayerMessage failing = new PendingPlayerMessage((type, data) -> {
            throw new PlaybackFailure("boom");
        }, main, 2, null);
        // The handler's failure escapes run as a RuntimeException, yet the message still counts as
        // processed.
        assertThrows(RuntimeException.class, () -> new TaskRunnable(null, failing).run());
        assertTrue(failing.processed);
    }

    @Test
    public void audioPlayerPluginAttachesToTheEngineAndDisposesOnDetach() {
        BinaryMessenger engine = new BinaryMessenger();
        PluginBinding binding = new PluginBinding(RuntimeEnvironment.getApplication(), engine);
        AudioPlayerPlugin plugin = new AudioPlayerPlugin();
        // Attaching adds one engine listener and installs the plugin's handler under the methods
        // channel name.
        plugin.onAttachedToEngine(binding);
        assertEquals(1, engine.listeners.size());
        assertSame(plugin.handler, engine.handlers.get("com.example.just_audio.methods"));

        // An init call with id p1 creates a controller stored under "p1". The stub ignores the
        // result.
        engine.handlers.get("com.example.just_audio.methods").onMethodCall(new MethodCall("init", Collections.singletonMap("id", "p1")), new MethodResultStub());
        PlayerController player = plugin.handler.players.get("p1");
        PlayerHandler handler = plugin.handler;
        // Detaching empties the player map, stops each player's poller and removes the channel
        // handler.
        plugin.onDetachedFromEngine(binding);
        assertTrue(handler.players.isEmpty());
        assertFalse(main.hasCallbacks(player.poller));
        assertNull(engine.handlers.get("com.example.just_audio.methods"));
    }

    static final class MethodResultStub implements MethodResult {
        @Override public void success(Object result) { }
        @Override public void error(String code, String message, Object details) { }
        @Override public void notImplemented() { }
    }
}
