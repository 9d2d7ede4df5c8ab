/*
 * A plain holder whose fields callers read and write directly. It creates nothing itself and adds
 * only a tagged debug log and a flag setter.
 */
package unnamed;

import android.content.Intent;
import android.speech.SpeechRecognizer;
import android.util.Log;

/** Owns one SpeechRecognizer, the intent it listens with, and the listening flag. */
public final class SpeechRecognizerManager {
    public SpeechRecognizer recognizer;
    public Intent recognizerIntent;
    public boolean listening;

    public final void log(String message) {
        Log.d("SpeechRecognizer", message);
    }

    public final void setListening(boolean listening) {
        this.listening = listening;
    }
}
