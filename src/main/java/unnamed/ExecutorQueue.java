/*
 * Turns one executor into a serial queue: tasks wait in a lock-free queue, and the running flag is
 * state shared with the runnable that each execute posts.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/** Runs its tasks one at a time, in order, on another executor. */
public final class ExecutorQueue implements Executor {
    public final Executor executor;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public final AtomicBoolean running = new AtomicBoolean(false);

    public ExecutorQueue(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        queue.add(task);
        // Every submission posts one TaskRunnable of kind 10 holding this queue, even while
        // earlier ones are still pending.
        executor.execute(new TaskRunnable(10, this));
    }
}
