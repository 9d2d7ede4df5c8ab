/*
 * Thread whose run behaviour is fixed by the constructor used: a name alone gives a timeout
 * watcher, a runnable and name run that runnable at background priority, and a group and name give
 * a thread that only waits until interrupted.
 */
package unnamed;

import android.os.Process;

public final class WorkerThread extends Thread {
    /** Selects what {@link #run()} does: 0 watches timeouts, 1 runs the task, anything else idles. */
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                do {
                    try {
                        TimeoutNode next;
                        TimeoutNode.lock.lock();
                        try {
                            // When awaitNext returns the head itself, head is reset to null and
                            // the watcher thread ends.
                            next = TimeoutNode.awaitNext();
                            if (next == TimeoutNode.head) {
                                TimeoutNode.head = null;
                                return;
                            }
                        } finally {
                            TimeoutNode.lock.unlock();
                        }

                        // A null node means nothing has timed out yet; the loop waits again.
                        // timedOut runs after the lock is released.
                        if (next != null) {
                            next.timedOut();
                        }
                    } catch (InterruptedException ignored) {
                    }
                } while (true);
            case 1:
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                // super.run runs the Runnable given to the constructor.
                super.run();
                return;
            default:
                // The thread waits until an interrupt ends it.
                Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
                synchronized (this) {
                    try {
                        while (true) {
                            // Each wake-up without an interrupt just waits again.
                            wait();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
        }
    }

    public WorkerThread(Runnable runnable, String name) {
        super(runnable, name);
        this.mode = 1;
    }

    public WorkerThread(ThreadGroup group, String name) {
        super(group, name);
        this.mode = 2;
    }

    public WorkerThread(String name) {

        super(name);
        this.mode = 0;
    }
}
