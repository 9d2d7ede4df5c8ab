/*
 * Static helpers that write an error line under one fixed log tag and then return without
 * throwing, so the fail, report and argument variants differ only in name. An instance is also a
 * host call whose action is chosen by kind.
 */
package unnamed;

import android.os.IInterface;
import android.util.Log;

import androidx.car.app.IAppHost;

/**
 * Logs failed checks: the callers go on (usually returning null) after the log line. As an
 * instance it is a host call by kind: 2 asks the car host to invalidate the current template.
 */
public final class ErrorLogger implements HostCall {
    public static final String TAG = "Norvatec";

    public final int kind;

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call(IInterface host) {
        // Only kind 2 acts; every other kind does nothing, and the result is null either way.
        if (kind == 2) {
            ((IAppHost) host).invalidate();
        }
        return null;
    }

    public static void log(String message) {
        Log.e(TAG, message);
    }

    public static void fail(String message) {
        // Nothing is thrown here; control returns to the caller after logging.
        log(message);
    }

    public static void failState(String message) {
        log(message);
    }

    public static void failArgument(String message) {
        log(message);
    }

    public static void report(String message) {
        log(message);
    }

    public static void reportError(String message) {
        log(message);
    }
}
