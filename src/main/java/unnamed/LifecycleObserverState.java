/*
 * Counts started and resumed activities on the main thread and turns the transitions into events
 * on one registry. It sends ON_START at the first start, ON_RESUME at the first resume and ON_STOP
 * at the last stop, and it schedules a delayed task after the last pause. The two flags record
 * which events have been sent, so each one fires once per cycle.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The lifecycle of the whole process, counted over its activities: it resumes with the first
 * resumed activity and pauses and stops (through TaskRunnable's default kind) 700 ms after the
 * last one pauses, so a configuration change does not bounce it.
 */
public final class LifecycleObserverState implements LifecycleOwner {
    public static final long TIMEOUT_MS = 700;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskRunnable delayedPause = new TaskRunnable(28, this);
    public int startedCount;
    public int resumedCount;
    /**
     * Both flags start true, so the very first start and resume dispatch ON_START and ON_RESUME.
     */
    public boolean pendingStop = true;
    public boolean stopped = true;

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    public void activityStarted() {
        if (++startedCount == 1 && stopped) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            stopped = false;
        }
    }

    public void activityResumed() {
        if (++resumedCount == 1) {
            if (pendingStop) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                pendingStop = false;
            } else {
                // A resume within the delay, such as the new activity after a rotation, cancels
                // the pending task and sends no event, so the registry stays resumed.
                handler.removeCallbacks(delayedPause);
            }
        }
    }

    public void activityPaused() {
        if (--resumedCount == 0) {
            handler.postDelayed(delayedPause, TIMEOUT_MS);
        }
    }

    public void activityStopped() {
        // ON_STOP needs both the last stop and pendingStop set. While pendingStop is false,
        // reaching zero here sends nothing.
        if (--startedCount == 0 && pendingStop) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            stopped = true;
        }
    }
}
