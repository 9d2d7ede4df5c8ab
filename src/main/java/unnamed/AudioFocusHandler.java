/*
 * Receives audio focus changes from whatever thread AudioManager uses and replays each one to the
 * wrapped listener as a message on a handler bound to the caller's looper, so the listener always
 * runs on that looper.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

/**
 * Moves audio focus changes onto the looper of the given handler before passing them to {@link AudioManager.OnAudioFocusChangeListener}.
 */
public final class AudioFocusHandler implements Handler.Callback, AudioManager.OnAudioFocusChangeListener {
    public final AudioManager.OnAudioFocusChangeListener listener;
    public final Handler handler;

    public AudioFocusHandler(AudioManager.OnAudioFocusChangeListener listener, Handler handler) {
        this.listener = listener;
        // Only the looper of the passed handler is kept; the new Handler sends messages to
        // handleMessage here, not to the passed handler's own callback.
        this.handler = new Handler(handler.getLooper(), this);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Messages with any other code return false, so the handler's default processing still
        // gets them.
        if (msg.what == AUDIO_FOCUS_HANDLE_MESSAGE_WHAT) {
            listener.onAudioFocusChange(msg.arg1);
            return true;
        }
        return false;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        handler.sendMessage(Message.obtain(handler, AUDIO_FOCUS_HANDLE_MESSAGE_WHAT, focusChange, 0));
    }

    public static final int AUDIO_FOCUS_HANDLE_MESSAGE_WHAT = 2782386;
}
