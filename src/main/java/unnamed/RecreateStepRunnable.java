/*
 * Runnable that does one of two recreation steps; both arguments are untyped and are cast
 * according to step.
 */
package unnamed;

import android.app.Application;

/** A recreation step: 1 hands the old token to the callbacks, 2 unregisters them. */
public final class RecreateStepRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int step;

    public RecreateStepRunnable(Object first, Object second, int step, boolean unused) {
        this.first = first;
        this.second = second;
        this.step = step;
    }

    @Override
    public void run() {
        // Step 1 expects a RecreationCallbacks and a token; any other step expects the Application
        // and the callbacks to remove.
        if (step == 1) {
            ((RecreationCallbacks) first).token = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((RecreationCallbacks) second);
        }
    }
}
