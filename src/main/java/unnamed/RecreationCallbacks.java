/*
 * Follows one activity through the application's lifecycle callbacks. If that activity was
 * destroyed without ever starting, the next pause event queues a stop for the held token through
 * ActivityRecreateHelper's hooks. The token is supplied separately by RecreateStepRunnable step 1,
 * and nothing is queued until it arrives.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Watches the activity being recreated: if it is destroyed unstarted, its stop is queued. */
public final class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public Object token;
    public boolean started, destroyed, stopQueued;

    public RecreationCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity == this.activity) started = true;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == this.activity) {
            // Clearing the reference stops this object from holding the destroyed activity.
            this.activity = null;
            destroyed = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // All four checks must pass: a destroyed activity that never started, no stop queued yet,
        // and a token present.
        if (destroyed && !started && !stopQueued && token != null) {
            try {
                // The main-thread object is read from whichever activity is pausing, not from the
                // tracked one.
                Object thread = ActivityRecreateHelper.mainThreadField.get(activity);
                if (thread != null) {
                    stopQueued = true;
                    ActivityRecreateHelper.queueStop(thread, token);
                    // Dropping the token after queuing keeps it to one stop per token.
                    token = null;
                }
            } catch (Throwable ignored) {
                // No hook: nothing to queue.
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }
}
