/*
 * A Runnable that performs one action on the owner's speech recognizer, chosen by action: 0
 * destroys and clears it, 1 cancels, 2 starts listening with the owner's intent, 3 stops
 * listening, and any other value calls setListening(false). Actions 0 to 3 do nothing to the
 * recognizer when it is null.
 */
package unnamed;

import android.speech.SpeechRecognizer;

public final class SpeechRecognizerTask implements Runnable {
    public final SpeechRecognizerManager owner;
    public final int action;

    public SpeechRecognizerTask(SpeechRecognizerManager owner, int action) {

        this.action = action;
        this.owner = owner;
    }

    /**
     * This constructor always sets action 4, which run handles in its default branch.
     */
    public SpeechRecognizerTask(PlatformSpeechRecognizerService service, SpeechRecognizerManager owner) {
        this.action = 4;
        this.owner = owner;
    }

    @Override
    public final void run() {
        SpeechRecognizer recognizer;
        switch (action) {
            case 0:
                owner.log("Recognizer destroy");

                recognizer = owner.recognizer;
                if (recognizer != null) {
                    recognizer.destroy();
                }

                // The field is cleared after destroy so that later tasks skip the destroyed
                // recognizer.
                owner.recognizer = null;
                return;

            case 1:

                recognizer = owner.recognizer;
                if (recognizer != null) {
                    recognizer.cancel();
                }
                return;

            case 2:

                recognizer = owner.recognizer;
                if (recognizer != null) {

                    recognizer.startListening(owner.recognizerIntent);
                }
                return;

            case 3:

                recognizer = owner.recognizer;
                if (recognizer != null) {
                    recognizer.stopListening();
                }
                return;

            default:
                owner.setListening(false);

                return;
        }
    }
}
