/*
 * Holds one live-audio channel's state for MainActivity: at most one session, the method results
 * waiting on the audio permission, and the channel that carries events. stopSession and release
 * tear the session down. emit moves each event onto the main looper before it reaches the channel.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.norvatec.norvatec_navi.MainActivity;

import java.util.ArrayList;
import java.util.Map;

/**
 * The live-audio channel's state: the running session, the callers waiting for RECORD_AUDIO
 * (answered from MainActivity.onRequestPermissionsResult, code 1970) and the event sink.
 */
public final class LiveAudioBridge {
    public final MainActivity activity;
    public final ArrayList<MethodResult> pendingPermissionResults = new ArrayList<>();
    public LiveAudioSession session;
    /** The channel that DispatchingCallback(3, this) serves; events go back to Dart through it. */
    public MethodChannel channel;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LiveAudioBridge(MainActivity activity) {
        this.activity = activity;
    }

    public final void stopSession() {
        LiveAudioSession current = this.session;
        // The field is cleared before stop runs, so a repeated or nested call finds null and does
        // nothing.
        this.session = null;
        if (current != null) {
            current.stop();
        }
    }

    public final void release() {
        stopSession();
        // Waiting results are removed without being answered.
        this.pendingPermissionResults.clear();
    }

    /** Sends one event map to Dart as "event"; sessions emit from audio threads, so it hops to the main looper. */
    public final void emit(Map event) {
        this.mainHandler.post(() -> {
            // The channel is read when the task runs, not when it is posted, so an event queued
            // before the channel is cleared is dropped.
            MethodChannel target = this.channel;
            if (target != null) {
                target.invokeMethod("event", event);
            }
        });
    }
}
