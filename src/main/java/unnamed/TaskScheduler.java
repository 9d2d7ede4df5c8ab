/*
 * Queues tasks under this scheduler's own lock and posts one ActionRunnable of kind 7 to the
 * executor for each schedule call, and that runnable drains the queue. Tasks leave the deque in
 * FIFO order through nextTask. runTask runs a task's body on the calling thread.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/** Runs queued tasks on its backend's executor; an ActionRunnable of kind 7 drains the queue. */
public final class TaskScheduler {
    public static final Logger logger = Logger.getLogger(TaskScheduler.class.getName());
    public final Backend backend;
    /**
     * Shared by schedule and the drainers, so every access must hold this object's monitor,
     * because ArrayDeque is not thread-safe.
     */
    private final ArrayDeque<QueuedTask> ready = new ArrayDeque<>();

    public TaskScheduler(Executor executor) {
        this.backend = new Backend(executor);
    }

    /** Queues the task and starts a drain on the executor. */
    public void schedule(QueuedTask task) {
        synchronized (this) {
            ready.add(task);
        }
        // Posted after the lock is released, one drain per scheduled task, so a drain can find the
        // deque already emptied and get null from nextTask.
        backend.executor.execute(new ActionRunnable(7, this));
    }

    /** The next task to run, or null; the caller holds this scheduler's lock. */
    public QueuedTask nextTask() {
        return ready.poll();
    }

    public void runTask(QueuedTask task) {
        task.body.run();
    }

    public static final class Backend {
        public final Executor executor;

        public Backend(Executor executor) {
            this.executor = executor;
        }
    }
}
