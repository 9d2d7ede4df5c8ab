/*
 * Immutable triple of a task's name, its owning TaskGroup and the Runnable it runs.
 */
package unnamed;

/** A named task of a TaskGroup. */
public final class QueuedTask {
    public final String name;
    public final TaskGroup queue;
    public final Runnable body;

    public QueuedTask(String name, TaskGroup queue, Runnable body) {
        this.name = name;
        this.queue = queue;
        this.body = body;
    }
}
