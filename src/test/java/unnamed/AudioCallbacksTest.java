/*
 * Unit-tests three audio helpers in isolation: focus changes handed off to a Handler, routing
 * changes filtered by device, and SpeechRecognizerTask actions run directly against a
 * SpeechRecognizerManager whose fields the test sets by hand.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class AudioCallbacksTest {

    @Test
    public void focusChangeReachesTheListenerOnTheHandlersLooper() {
        HandlerThread thread = new HandlerThread("focus");
        thread.start();
        AtomicInteger change = new AtomicInteger();
        AtomicReference<Looper> looper = new AtomicReference<>();
        // The listener records both the change and the looper it runs on, which shows on which
        // thread the change was delivered.
        AudioFocusHandler focus = new AudioFocusHandler(focusChange -> {
            change.set(focusChange);
            looper.set(Looper.myLooper());
        }, new Handler(thread.getLooper()));

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        // Idling the thread's looper runs anything posted to it before the asserts check.
        shadowOf(thread.getLooper()).idle();
        assertEquals(AudioManager.AUDIOFOCUS_LOSS, change.get());
        assertSame(thread.getLooper(), looper.get());
        thread.quit();
    }

    @Test
    public void routingChangeReachesTheTrackerOnlyForAnotherDevice() {
        AudioTrack track = new AudioTrack.Builder()
                .setAudioAttributes(PcmPlayer.attributes)
                .setAudioFormat(new AudioFormat.Builder().setSampleRate(16000).setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                .build();
        AtomicInteger changes = new AtomicInteger();
        AudioRoutingTracker tracker = new AudioRoutingTracker(track, new Handler(Looper.getMainLooper()), changes::incrementAndGet);
        AudioDeviceInfo headset = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build();

        // The shadow makes the track report the headset as its routed device.
        org.robolectric.shadows.ShadowAudioTrack.setRoutedDevice(headset);
        tracker.listener.onRoutingChanged(track);
        // Reporting the same routed device twice counts only one change, because the second call
        // finds no new device.
        tracker.listener.onRoutingChanged(track);
        assertSame(headset, tracker.routedDevice);
        assertEquals(1, changes.get());
        tracker.release();
        track.release();
    }

    @Test
    public void speechTaskRunsItsRecognizerAction() {
        Context context = RuntimeEnvironment.getApplication();
        SpeechRecognizerManager manager = new SpeechRecognizerManager();
        manager.recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        manager.recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        manager.listening = true;

        // Action 2 starts the recognizer with the manager's intent.
        new SpeechRecognizerTask(manager, 2).run();
        assertSame(manager.recognizerIntent, shadowOf(manager.recognizer).getLastRecognizerIntent());
        // Running this constructor's task clears the manager's listening flag.
        new SpeechRecognizerTask(new PlatformSpeechRecognizerService(), manager).run();
        assertFalse(manager.listening);
        // Action 0 leaves the manager without a recognizer.
        new SpeechRecognizerTask(manager, 0).run();
        assertNull(manager.recognizer);
        // Without a recognizer the other actions do nothing.
        new SpeechRecognizerTask(manager, 1).run();
    }
}
