/*
 * Stores a timeout in nanoseconds and checks for thread interruption; NONE overrides timeout, so
 * its value stays 0.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/** How long an I/O operation may wait; 0 means no limit. */
public class Timeout {
    /** Never times out and ignores changes. */
    public static final Timeout NONE = new Timeout() {
        @Override
        public Timeout timeout(long timeout, TimeUnit unit) {
            return this;
        }
    };
    public long timeoutNanos;

    public Timeout timeout(long timeout, TimeUnit unit) {
        // Negative values are rejected and 0 is stored as it is; for example, timeout(2, SECONDS)
        // stores 2000000000.
        if (timeout < 0) throw new IllegalArgumentException("timeout < 0: " + timeout);
        timeoutNanos = unit.toNanos(timeout);
        return this;
    }

    /** Throws if the current thread was interrupted. */
    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) throw new InterruptedIOException("interrupted");
    }
}
