/*
 * A self-rescheduling job: each run is scheduled as a one-shot executor task, and when it finishes
 * it schedules the next run after the delay it returned. The chain ends when runOnce returns -1,
 * when it throws, or when the executor refuses the task.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Work that runs again after the delay that each run returns, until a run returns -1. */
public abstract class Task {
    public final String name;
    public final boolean cancelable;

    protected Task(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    /** Returns the nanoseconds until the next run, or -1 to stop. */
    public abstract long runOnce();

    public final void schedule(ScheduledExecutorService executor, long delayNanos) {
        try {
            // If runOnce throws, the lambda ends before it reschedules, so no further run happens.
            executor.schedule(() -> {
                long next = runOnce();
                // Any value other than -1 is used as the delay, so 0 runs the task again at once.
                if (next != -1L) schedule(executor, next);
            }, delayNanos, TimeUnit.NANOSECONDS);
        } catch (RejectedExecutionException ignored) {
            // The executor is shut down; the task ends.
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
