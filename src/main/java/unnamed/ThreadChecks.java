/*
 * Guards main-thread-only code: checkMainThread throws IllegalStateException when the calling
 * thread's looper is not the main looper, including on threads that have no looper.
 */
package unnamed;

import android.os.Looper;

/** The car services are only touched on the main thread. */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    public static void checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Not running on main thread when it is required to");
        }
    }
}
