/*
 * Creates plain threads named flutter-worker-0, flutter-worker-1 and so on, in creation order.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class WorkerThreadFactory implements ThreadFactory {
    public int counter;

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = new Thread(r);
        // Post-increment makes the first name end in 0.
        thread.setName("flutter-worker-" + this.counter++);
        return thread;
    }
}
