/*
 * Two static helpers: one logs a concatenated warning through android.util.Log, the other creates
 * a Kotlin failure value from a throwable.
 */
package unnamed;

import android.util.Log;

public final class WarningLogger {
    private WarningLogger() {
    }

    /** Logs prefix + message as a warning under tag. */
    public static void warn(String prefix, String message, String tag) {
        Log.w(tag, prefix + message);
    }

    /** A failed Result value holding e (the Kotlin createFailure). */
    public static Object createFailure(Throwable e) {
        return kotlin.ResultKt.createFailure(e);
    }
}
