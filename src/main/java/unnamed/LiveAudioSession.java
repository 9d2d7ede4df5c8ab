/*
 * Runs one live-audio session on top of AudioManager. It takes transient voice focus, switches the
 * device into communication mode, then starts the player, an optional routing tracker and the mic
 * connection. Focus, route, mic, mark and error events go to Dart through emitter. prepare needs
 * player, connection and router set beforehand. Once the state is STOPPED, stop and fail return at
 * once, so teardown and error reporting happen only once.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One live-audio session: audio focus, the call audio mode, the route (router), the speaker
 * (player) and the mic (connection). It starts as STARTING; NullaryFunctionRef makes it RUNNING
 * once the route is ready, and stop or fail end it for good. Events go to Dart through emitter.
 */
public final class LiveAudioSession implements AudioManager.OnAudioFocusChangeListener {
    /**
     * One shared immutable map serves every mark event, while micEvent builds a new map on each
     * call.
     */
    public static final Map MARK_EVENT = Collections.singletonMap("type", "mark");

    public final Context context;
    public final LiveConfig config;
    public final SingleArgFunctionRef emitter;
    public final AudioManager audioManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile, so a write from one thread, such as the one in stop, is seen by reads on other
     * threads at once.
     */
    public volatile SessionState state = SessionState.STARTING;
    public PcmPlayer player;
    public AudioConnection connection;
    public AudioRouteMonitor router;
    public AudioRoutingTracker routingTracker;
    public SessionStartCallback startCallback;
    public Integer pendingMark;
    public volatile boolean micEnabled = true;
    public volatile boolean onHold;
    private AudioFocusHandler focusListener;
    private AudioFocusRequest focusRequest;
    /**
     * MODE_INVALID means the mode was never changed, so stop leaves it alone.
     */
    private int previousMode = AudioManager.MODE_INVALID;

    public LiveAudioSession(Context context, LiveConfig config, SingleArgFunctionRef emitter) {
        this.context = context;
        this.config = config;
        this.emitter = emitter;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static Map micEvent(byte[] pcm) {
        Map<String, Object> event = new HashMap<>();
        event.put("type", "mic");
        event.put("pcm", pcm);
        return event;
    }

    /** Asks for transient focus for voice; focus changes come back on handler's looper. */
    public final boolean requestFocus() {
        // The listener is kept so that stop can abandon focus on platforms without
        // AudioFocusRequest.
        AudioFocusHandler listener = new AudioFocusHandler(this, this.handler);
        this.focusListener = listener;
        int granted;
        // AudioFocusRequest exists from API 26; older platforms use the stream-based request with
        // the voice-call stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(PcmPlayer.attributes)
                    .setOnAudioFocusChangeListener(listener)
                    .build();
            granted = this.audioManager.requestAudioFocus(this.focusRequest);
        } else {
            granted = this.audioManager.requestAudioFocus(listener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        // Only an immediate grant counts; any other result, failed or delayed, gives false.
        return granted == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /** Puts the device in call mode, so the routers can pick communication devices. */
    public final void prepareAudio() throws AudioSetupException {
        int mode = this.audioManager.getMode();
        try {
            this.audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        } catch (RuntimeException e) {
            throw new AudioSetupException("audio_error", "call mode refused: " + e.getMessage());
        }
        // The old mode is recorded only after setMode succeeds. A refused switch leaves
        // previousMode at MODE_INVALID, and stop then restores nothing.
        this.previousMode = mode;
    }

    /** Starts playing and recording once the route is settled. */
    public final void prepare() throws AudioSetupException {
        // The player starts before the mic connection. The bound reference below throws
        // NullPointerException at once if router is still null.
        this.player.start();
        // The routing tracker needs API 24. Below that no tracker is made, and stop skips its
        // release.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.routingTracker = new AudioRoutingTracker(this.player.track, this.handler, this.router::notifyRouteChanged);
        }
        this.connection.start();
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        // Focus changes are forwarded while STARTING or RUNNING, while route changes below are
        // forwarded only while RUNNING.
        if (this.state != SessionState.STOPPED) {
            Map<String, Object> event = new HashMap<>();
            event.put("type", "focus");
            event.put("change", focusChange);
            this.emitter.invoke(event);
        }
    }

    public final void routeChanged(String route) {
        if (this.state == SessionState.RUNNING) {
            Map<String, Object> event = new HashMap<>();
            event.put("type", "route");
            event.put("route", route);
            this.emitter.invoke(event);
        }
    }

    /**
     * Ends the session and reports the error: to the waiting start call if there is one, else as
     * an "error" event.
     */
    public final void fail(String code, String message) {
        if (this.state == SessionState.STOPPED) {
            return;
        }
        // Read before stop, because stop clears startCallback; the captured callback still gets
        // the error after teardown.
        SessionStartCallback callback = this.startCallback;
        stop();
        // With a waiting start call, the error reaches it as an AudioSetupException with the same
        // code and message. Otherwise Dart gets a map such as type error, code audio_error and the
        // message.
        if (callback != null) {
            callback.invoke(new AudioSetupException(code, message));
        } else {
            Map<String, Object> event = new HashMap<>();
            event.put("type", "error");
            event.put("code", code);
            event.put("message", message);
            this.emitter.invoke(event);
        }
    }

    public final void stop() {
        if (this.state == SessionState.STOPPED) {
            return;
        }
        // STOPPED is set first, so focus, route and failure calls made during the releases below
        // are ignored, and re-entrant calls return early.
        this.state = SessionState.STOPPED;
        this.startCallback = null;
        this.pendingMark = null;
        if (this.router != null) {
            this.router.stop();
        }
        if (this.routingTracker != null) {
            this.routingTracker.release();
        }
        if (this.connection != null) {
            this.connection.release();
        }
        if (this.player != null) {
            this.player.release();
        }
        // focusRequest is set only on API 26 and above, so the request form of abandon runs only
        // there; elsewhere the listener form is used.
        if (this.focusRequest != null) {
            this.audioManager.abandonAudioFocusRequest(this.focusRequest);
        } else if (this.focusListener != null) {
            this.audioManager.abandonAudioFocus(this.focusListener);
        }
        // Restores the mode that was in effect before prepareAudio switched it.
        if (this.previousMode != AudioManager.MODE_INVALID) {
            this.audioManager.setMode(this.previousMode);
        }
    }
}
