package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.os.Looper;
import android.os.SystemClock;

import com.norvatec.norvatec_navi.MainActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The live-audio channel as the Dart side drives it, through MainActivity's engine. */
@RunWith(RobolectricTestRunner.class)
public class LiveAudioChannelTest {
    static final String AUDIO = MainActivity.CHANNEL_PREFIX + "audio";
    ActivityController<MainActivity> controller;
    MainActivity activity;
    AudioManager audioManager;
    ShadowAudioManager shadowAudio;

    @Before
    public void launch() {
        // The mic delivers a frame every 20 ms instead of spinning.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return AudioRecord.ERROR_INVALID_OPERATION;
                }
                return size;
            }
        });
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // The session works on the application's AudioManager.
        audioManager = activity.getApplicationContext().getSystemService(AudioManager.class);
        shadowAudio = shadowOf(audioManager);
        shadowAudio.lockCommunicationDevice(false);
    }

    @After
    public void finish() {
        controller.destroy();
        ShadowAudioRecord.clearSource();
        shadowAudio.lockCommunicationDevice(false);
    }

    BinaryMessenger.Reply call(String method, Object arguments) {
        return activity.engine.send(AUDIO, method, arguments);
    }

    void grant(String... permissions) {
        shadowOf(activity.getApplication()).grantPermissions(permissions);
    }

    static AudioDeviceInfo device(int type, int id) {
        AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder().setType(type).build();
        Object handle = ReflectionHelpers.getField(ReflectionHelpers.getField(device, "mPort"), "mHandle");
        ReflectionHelpers.setField(handle, "mId", id);
        return device;
    }

    static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Counts the events of this type sent to Dart (after running the main looper). */
    int events(String type, String route) {
        ShadowLooper.idleMainLooper();
        int count = 0;
        for (Object[] sent : activity.engine.sentToDart) {
            MethodCall call = (MethodCall) sent[1];
            if (AUDIO.equals(sent[0]) && "event".equals(call.method)) {
                Map event = (Map) call.arguments;
                if (type.equals(event.get("type")) && (route == null || route.equals(event.get("route")))) {
                    count++;
                }
            }
        }
        return count;
    }

    LiveAudioSession startWithSpeaker() {
        grant(Manifest.permission.RECORD_AUDIO);
        shadowAudio.setAvailableCommunicationDevices(Arrays.asList(device(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, 12)));
        BinaryMessenger.Reply reply = call("start", args("inputRate", 16000, "frameMs", 20));
        assertEquals(args("route", "speaker", "echoCanceller", false), reply.value);
        return activity.audioBridge.session;
    }

    @Test
    public void startRunsTheSessionAndRepliesOnceWithItsRoute() {
        LiveAudioSession session = startWithSpeaker();
        assertEquals(SessionState.RUNNING, session.state);
        assertEquals(new LiveConfig(16000, 24000, 20, true), session.config);
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audioManager.getMode());
        assertTrue(session.router instanceof CommunicationDeviceSelector);

        call("stop", null);
        assertNull(activity.audioBridge.session);
        assertEquals(SessionState.STOPPED, session.state);
        assertTrue(session.player.released);
        assertEquals(AudioManager.MODE_NORMAL, audioManager.getMode());
    }

    @Test
    public void startPlaysAt11025Hz() {
        grant(Manifest.permission.RECORD_AUDIO);
        BinaryMessenger.Reply reply = call("start", args("inputRate", 16000, "outputRate", 11025, "frameMs", 20));
        assertNull(reply.errorMessage);
        assertEquals(SessionState.RUNNING, activity.audioBridge.session.state);
    }

    @Test
    public void startRejectsBadArgumentsMissingPermissionAndRefusedFocus() {
        // 11025 Hz x 10 ms is not a whole number of samples.
        BinaryMessenger.Reply reply = call("start", args("inputRate", 11025, "frameMs", 10));
        assertEquals("audio_error", reply.errorCode);
        assertTrue(reply.errorMessage.startsWith("bad start arguments: "));
        assertEquals("audio_error", call("start", args("outputRate", 48001)).errorCode);
        assertEquals("audio_error", call("start", args("preferHandsFree", "yes")).errorCode);

        assertEquals("mic_permission", call("start", null).errorCode);

        grant(Manifest.permission.RECORD_AUDIO);
        shadowAudio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        assertEquals("busy", call("start", null).errorCode);
        assertNull(activity.audioBridge.session);
        shadowAudio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
    }

    @Test
    public void aFailureWhileStartingReachesTheCallerAndReleasesTheSession() {
        grant(Manifest.permission.RECORD_AUDIO);
        ShadowAudioTrack.enableIllegalStateOnPlay(true);
        try {
            BinaryMessenger.Reply reply = call("start", null);
            assertEquals("audio_error", reply.errorCode);
            assertTrue(reply.errorMessage.startsWith("IllegalStateException: "));
        } finally {
            ShadowAudioTrack.enableIllegalStateOnPlay(false);
        }
        assertNull(activity.audioBridge.session);
        assertEquals(AudioManager.MODE_NORMAL, audioManager.getMode());
        assertNotNull(shadowAudio.getLastAbandonedAudioFocusRequest());
    }

    @Test
    public void playFlushHoldAndMicActOnTheRunningSession() {
        // Without a session the PCM is dropped and the call still succeeds.
        BinaryMessenger.Reply dropped = call("play", new byte[]{1, 2});
        assertTrue(dropped.answered);
        assertNull(dropped.errorCode);

        LiveAudioSession session = startWithSpeaker();
        PcmPlayer player = session.player;
        // Two whole samples and one byte carried to the next chunk; once played, a mark event.
        call("play", new byte[]{1, 2, 3, 4, 5});
        assertArrayEquals(new byte[]{5}, player.converter.carry);
        long deadline = System.currentTimeMillis() + 3000;
        while (events("mark", null) == 0 && System.currentTimeMillis() < deadline) {
            SystemClock.sleep(10);
        }
        assertEquals(1, events("mark", null));

        call("setHold", true);
        assertTrue(session.onHold);
        assertTrue(player.paused);
        call("play", new byte[]{1, 2, 3, 4});
        call("flush", null);
        assertTrue(player.queue.isEmpty());
        assertNull(player.converter.carry);
        assertEquals(0L, player.clock.framesWritten);
        assertTrue(player.paused);

        call("setHold", "no");
        assertFalse(player.paused);
        call("setMicEnabled", false);
        assertFalse(session.micEnabled);
        assertFalse(call("rewind", null).implemented);
    }

    @Test
    public void requestPermissionAsksOnceWithCode1970AndIsAnsweredByTheActivity() {
        BinaryMessenger.Reply first = call("requestPermission", null);
        BinaryMessenger.Reply second = call("requestPermission", null);
        assertFalse(first.answered || second.answered);
        assertEquals(1970, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(2, activity.audioBridge.pendingPermissionResults.size());

        activity.onRequestPermissionsResult(1970, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Boolean.TRUE, first.value);
        assertEquals(Boolean.TRUE, second.value);
        assertTrue(activity.audioBridge.pendingPermissionResults.isEmpty());

        grant(Manifest.permission.RECORD_AUDIO);
        assertEquals(Boolean.TRUE, call("requestPermission", null).value);
    }

    @Test
    public void communicationSelectorSkipsRefusedDevicesAndSelectsAgainOnChange() {
        grant(Manifest.permission.RECORD_AUDIO);
        shadowAudio.setAvailableCommunicationDevices(Arrays.asList(
                device(AudioDeviceInfo.TYPE_WIRED_HEADSET, 11), device(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, 12)));
        shadowAudio.lockCommunicationDevice(true);
        // Both devices refuse: no device, the route is the system's ("other").
        assertEquals("other", ((Map) call("start", null).value).get("route"));
        CommunicationDeviceSelector selector = (CommunicationDeviceSelector) activity.audioBridge.session.router;
        assertEquals(2, selector.refusedDeviceIds.size());

        shadowAudio.lockCommunicationDevice(false);
        AudioDeviceInfo sco = device(AudioDeviceInfo.TYPE_BLUETOOTH_SCO, 13);
        shadowAudio.addAvailableCommunicationDevice(sco, true);
        assertSame(sco, audioManager.getCommunicationDevice());
        assertEquals(1, events("route", "bluetooth"));
        selector.notifyRouteChanged();
        assertEquals(1, events("route", null));
    }

    @Test
    public void legacyRouterTriesScoThenFallsBackAfterTwoSecondsAndReportsOnlyChanges() {
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        shadowAudio.setOutputDevices(Arrays.asList(
                device(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, 12), device(AudioDeviceInfo.TYPE_BLUETOOTH_SCO, 13)));
        shadowAudio.setIsBluetoothScoAvailableOffCall(true);
        // The session that start builds below API 31, with its AudioRouteController.
        LiveAudioBridge bridge = activity.audioBridge;
        LiveAudioSession session = new LiveAudioSession(activity.getApplicationContext(), new LiveConfig(16000, 24000, 20, true),
                new SingleArgFunctionRef(1, bridge, LiveAudioBridge.class, "emit", "emit(Ljava/util/Map;)V", 0, 1));
        bridge.session = session;
        BinaryMessenger.Reply reply = new BinaryMessenger.Reply();
        session.startCallback = new SessionStartCallback(bridge, reply, session, 0);
        session.router = new AudioRouteController(activity.getApplicationContext(), audioManager, true, session.handler);
        session.router.routeReadyCallback = new NullaryFunctionRef(0, session, LiveAudioSession.class, "routeReady", "routeReady()V", 0, 2);
        session.router.onInit();
        assertFalse(reply.answered);
        assertTrue(audioManager.isBluetoothScoOn());

        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals("speaker", ((Map) reply.value).get("route"));
        assertFalse(audioManager.isBluetoothScoOn());
        assertTrue(audioManager.isSpeakerphoneOn());

        shadowAudio.addOutputDevice(device(AudioDeviceInfo.TYPE_WIRED_HEADSET, 14), true);
        assertEquals(1, events("route", "headset"));
        activity.audioBridge.session.router.notifyRouteChanged();
        assertEquals(1, events("route", null));
    }
}
