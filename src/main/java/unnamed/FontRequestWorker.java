/*
 * Base for one font request: subclasses do the fetch, and the lock guards the callback and the
 * finished flag that finish changes together.
 */
package unnamed;

import android.content.Context;

/** Fetches the emoji font and hands the result to its callback (TaskRunnable kind 16). */
public abstract class FontRequestWorker {
    public final Object lock = new Object();
    public final Context context;
    public JsonConverter callback;
    public boolean finished;

    public FontRequestWorker(Context context, JsonConverter callback) {
        this.context = context;
        this.callback = callback;
    }

    /** Asks the font provider for the font. */
    public abstract FontFetchResult fetchFonts();

    /** Ends the request: the callback is dropped. */
    public void finish() {
        // Clearing and flagging under one lock means a reader that takes the same lock sees either
        // the live callback or finished set, never only one.
        synchronized (lock) {
            callback = null;
            finished = true;
        }
    }
}
