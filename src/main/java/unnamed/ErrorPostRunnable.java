/*
 * Posted to run later, when it hands the stored audio error to the dispatcher's sink error
 * listener. The kind chosen at construction decides whether run does anything at all.
 */
package unnamed;

/** Delivers an audio error to the dispatcher's listener; kind 4 is an audio sink error. */
public final class ErrorPostRunnable implements Runnable {
    public final AudioEventDispatcher dispatcher;
    public final Exception error;
    public final int kind;

    public ErrorPostRunnable(AudioEventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 4 makes the run a no-op.
        if (kind == 4) {
            dispatcher.sinkErrorListener.accept(error);
        }
    }
}
