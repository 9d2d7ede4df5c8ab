package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Flutter surfaces, overlay views, platform messages, settings and window layouts. */
@RunWith(RobolectricTestRunner.class)
public class FlutterViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FlutterJNI jni = new FlutterJNI();
    private final FlutterRenderer renderer = new FlutterRenderer(jni);

    @Test
    public void surfaceCallbackFollowsTheSurface() {
        SurfaceHostView view = new SurfaceHostView(activity);
        SurfaceHostCallback callback = new SurfaceHostCallback(view);
        callback.surfaceChanged(null, 0, 1080, 1920);
        assertEquals(0, jni.surfaceWidth);
        view.renderer = renderer;
        callback.surfaceChanged(null, 0, 1080, 1920);
        assertEquals(1920, jni.surfaceHeight);
        callback.surfaceDestroyed(null);
        assertFalse(renderer.surfaceConnected || view.surfaceAvailable);
        callback.surfaceCreated(null);
        assertTrue(renderer.surfaceConnected);
    }

    @Test
    public void disposerReleasesTheOverlay() {
        HostView host = new HostView(activity);
        OverlayImageView overlay = new OverlayImageView(activity, 4, 4, 1);
        host.addView(overlay);
        host.overlayView = overlay;
        ViewDisposer disposer = new ViewDisposer(host, renderer, new TaskRunnable(15, null));
        renderer.listeners.add(disposer);
        disposer.onNoLongerDisplayed();
        assertTrue(renderer.listeners.isEmpty());
        assertNull(host.overlayView);
        assertEquals(0, host.getChildCount());
        assertFalse(overlay.attached);
    }

    @Test
    public void messagesFromDartAreAnsweredOnce() {
        MetadataRepoFactory dart = new MetadataRepoFactory();
        dart.engine = jni;
        MixedPlatformHandler messenger = new MixedPlatformHandler(4, dart);
        List<PlatformMessageReply> replies = new ArrayList<>();
        messenger.setMessageHandler("ch", (message, reply) -> replies.add(reply), null);
        dart.handleMessageFromDart("ch", ByteBuffer.allocate(0), 4);
        ByteBuffer answer = ByteBuffer.allocate(8);
        answer.put(new byte[5]);
        replies.get(0).reply(answer);
        assertEquals(4, jni.lastReplyId);
        assertEquals(5, jni.lastReplySize);
        jni.lastReplyId = -1;
        replies.get(0).reply(null);
        assertEquals(-1, jni.lastReplyId);
        // No handler: an empty reply.
        dart.handleMessageFromDart("other", null, 9);
        assertEquals(9, jni.lastReplyId);
        assertEquals(0, jni.lastReplySize);
        // Sending with a reply: the answer comes back by reply id.
        List<ByteBuffer> answers = new ArrayList<>();
        messenger.sendMessageWithReply("ch", ByteBuffer.allocate(2), answers::add);
        dart.handlePlatformMessageResponse(jni.lastMessageReplyId, answer);
        assertEquals(Collections.singletonList(answer), answers);
    }

    @Test
    public void hoverAndAccessibilityGoToTheBridge() {
        List<View> sent = new ArrayList<>();
        io.flutter.view.AccessibilityBridge bridge = new io.flutter.view.AccessibilityBridge(activity.getWindow().getDecorView()) {
            @Override
            public boolean onAccessibilityHoverEvent(MotionEvent event, boolean ignorePlatformViews) {
                return true;
            }

            @Override
            public boolean externalViewRequestSendAccessibilityEvent(View embedded, View child, AccessibilityEvent event) {
                sent.add(embedded);
                return true;
            }
        };
        AccessibilityHost host = new AccessibilityHost();
        View embedded = new View(activity);
        AccessibilityFrameLayout layout = new AccessibilityFrameLayout(activity, host, embedded);
        assertFalse(layout.requestSendAccessibilityEvent(embedded, AccessibilityEvent.obtain()));
        host.bridge = bridge;
        assertTrue(layout.requestSendAccessibilityEvent(embedded, AccessibilityEvent.obtain()));
        assertEquals(Collections.singletonList(embedded), sent);
        FlutterHoverView hover = new FlutterHoverView(activity, 4, 4, 1);
        hover.hoverHandler = host;
        long now = SystemClock.uptimeMillis();
        assertTrue(hover.onHoverEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0)));
    }

    @Test
    public void settingsAreSentAsJson() throws Exception {
        List<Object[]> sent = new ArrayList<>();
        MessageExecutor executor = new MixedPlatformHandler(4, null) {
            @Override
            public void sendMessage(String channel, ByteBuffer message) {
                sent.add(new Object[]{channel, message});
            }
        };
        SettingsChannels settings = new SettingsChannels(executor);
        settings.settingsChannel.send(Collections.singletonMap("textScaleFactor", 1.5));
        assertEquals("flutter/settings", sent.get(0)[0]);
        ByteBuffer message = (ByteBuffer) sent.get(0)[1];
        message.flip();
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        assertEquals(1.5, new JSONObject(new String(bytes, StandardCharsets.UTF_8)).getDouble("textScaleFactor"), 0.0);
    }

    @Test
    public void windowLayoutPerActivity() {
        WindowBackendAdapter backend = new WindowBackendAdapter();
        WindowActivityTracker tracker = new WindowActivityTracker(backend);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity window = controller.get();
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        ValueConsumer firstConsumer = first::add;
        ValueConsumer secondConsumer = second::add;
        tracker.registerActivityCallback(window, Runnable::run, firstConsumer);
        controller.start().resume().visible();
        LayoutInfo empty = new LayoutInfo(EmptyLayoutData.INSTANCE);
        assertEquals(Collections.singletonList(empty), first);
        // A second callback for the activity gets the last layout at once.
        tracker.registerActivityCallback(window, Runnable::run, secondConsumer);
        assertEquals(Collections.singletonList(empty), second);
        // A configuration change sends the layout again.
        new ConfigurationListener(backend, window).accept(new Configuration());
        assertEquals(2, first.size());
        tracker.unregisterActivityCallback(firstConsumer);
        assertTrue(backend.registered.containsKey(window));
        tracker.unregisterActivityCallback(secondConsumer);
        assertFalse(backend.registered.containsKey(window));
        // Not an activity: empty info at once.
        List<Object> app = new ArrayList<>();
        tracker.registerActivityCallback(RuntimeEnvironment.getApplication(), Runnable::run, app::add);
        assertEquals(Collections.singletonList(empty), app);
    }
}
