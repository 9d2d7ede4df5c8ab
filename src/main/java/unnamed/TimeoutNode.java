/*
 * Keeps active timeouts in one singly linked list behind a sentinel head, sorted by due time, and
 * the static lock guards all of it. enter links a node in and starts a daemon WorkerThread when no
 * sentinel exists yet. The watchdog calls awaitNext with the lock held. exit unlinks the node, and
 * its return value tells whether the watchdog had already taken it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A timeout watched by a background thread (WorkerThread mode 0): between enter() and exit(), if
 * the time runs out, timedOut() is called on the watchdog thread. Nodes wait in one list ordered
 * by due time; head is a sentinel and null while no watchdog runs.
 */
public class TimeoutNode extends Timeout {
    public static final ReentrantLock lock = new ReentrantLock();
    static final Condition condition = lock.newCondition();
    static final long IDLE_TIMEOUT_NANOS = TimeUnit.SECONDS.toNanos(60);
    public static TimeoutNode head;
    private TimeoutNode next;
    private boolean inQueue;
    private long timeoutAt;

    public final void enter() {
        long nanos = timeoutNanos;
        // A zero timeout never enters the list, so its later exit returns false because inQueue
        // stays false.
        if (nanos == 0) return;
        lock.lock();
        try {
            if (inQueue) throw new IllegalStateException("Unbalanced enter/exit");
            inQueue = true;
            if (head == null) {
                head = new TimeoutNode();
                WorkerThread watchdog = new WorkerThread("Timeout Watchdog");
                watchdog.setDaemon(true);
                watchdog.start();
            }
            long now = System.nanoTime();
            timeoutAt = now + nanos;
            TimeoutNode prev = head;
            while (prev.next != null && prev.next.timeoutAt - now <= nanos) prev = prev.next;
            next = prev.next;
            prev.next = this;
            // Only a new first node changes how long the watchdog must sleep, so the watchdog is
            // woken only then.
            if (prev == head) condition.signal();
        } finally {
            lock.unlock();
        }
    }

    /** Returns true if the timeout fired before this exit. */
    public final boolean exit() {
        lock.lock();
        try {
            if (!inQueue) return false;
            inQueue = false;
            for (TimeoutNode p = head; p != null; p = p.next) {
                if (p.next == this) {
                    p.next = next;
                    next = null;
                    return false;
                }
            }
            // A node missing from the list means awaitNext already removed it as due.
            return true;
        } finally {
            lock.unlock();
        }
    }

    /** Called on the watchdog thread when the time ran out. */
    protected void timedOut() {
    }

    /**
     * Called with lock held. Removes and returns the node that is due, or null after a wait, or
     * head when the queue stayed empty for the idle time (the watchdog then ends).
     */
    public static TimeoutNode awaitNext() throws InterruptedException {
        TimeoutNode node = head.next;
        if (node == null) {
            long start = System.nanoTime();
            condition.await(IDLE_TIMEOUT_NANOS, TimeUnit.NANOSECONDS);
            // head is returned only when the list stayed empty for the full 60 seconds, which lets
            // the watchdog end; a signal or a spurious wake-up returns null so the caller loops.
            return head.next == null && System.nanoTime() - start >= IDLE_TIMEOUT_NANOS ? head : null;
        }
        long wait = node.timeoutAt - System.nanoTime();
        if (wait > 0) {
            condition.await(wait, TimeUnit.NANOSECONDS);
            return null;
        }
        head.next = node.next;
        node.next = null;
        return node;
    }
}
