/*
 * Queue of Runnables built over a chain of TaskQueueCore segments. The current segment is held in
 * a volatile field that is read and swapped through Unsafe at CURRENT_OFFSET. offer, poll and
 * freeze each act on the current segment. When that segment sends them on, they install cur.next()
 * by compare-and-swap and retry on whatever segment is then current. No locks are taken; progress
 * depends on the return codes of the segments.
 */
package unnamed;

import sun.misc.Unsafe;

public class RunnableQueue {
    /**
     * Field offset of _cur$volatile, resolved once in the static initializer for use with Unsafe.
     */
    public static final long CURRENT_OFFSET;

    private volatile Object _cur$volatile = new TaskQueueCore(8, false);

    static {
        try {
            CURRENT_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(RunnableQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable th) {
            // Any failure to resolve the offset is rethrown as is, so class initialization fails.
            throw rethrow(th);
        }
    }

    public final boolean offer(Runnable element) {
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            TaskQueueCore cur = (TaskQueueCore) unsafe.getObjectVolatile(this, CURRENT_OFFSET);
            // Result 0 means the element was stored, 1 sends the caller to the next segment, and 2
            // rejects the element. Any other value retries on the current segment.
            int result = cur.addLast(element);
            if (result == 0) {
                return true;
            }
            if (result != 1) {
                if (result != 2) {
                    continue;
                }
                return false;
            }
            // Move on to the next core and retry
            TaskQueueCore next = cur.next();
            // Spins until this thread installs next or sees that another thread has already moved
            // the field off cur. Either way, the outer loop then rereads the field.
            do {
            } while (!unsafe.compareAndSwapObject(this, CURRENT_OFFSET, cur, next) && UnsafeAccess.UNSAFE.getObjectVolatile(this, CURRENT_OFFSET) == cur);
        }
    }

    public final void freeze() {
        while (true) {
            TaskQueueCore cur = (TaskQueueCore) UnsafeAccess.UNSAFE.getObjectVolatile(this, CURRENT_OFFSET);
            // The loop ends once close() returns true. Otherwise the segment is replaced by its
            // successor and the close is retried there.
            if (cur.close()) {
                return;
            }
            TaskQueueCore next = cur.next();
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            do {
            } while (!unsafe.compareAndSwapObject(this, CURRENT_OFFSET, cur, next) && UnsafeAccess.UNSAFE.getObjectVolatile(this, CURRENT_OFFSET) == cur);
        }
    }

    public final int size() {
        TaskQueueCore cur = (TaskQueueCore) UnsafeAccess.UNSAFE.getObjectVolatile(this, CURRENT_OFFSET);
        // Only the current segment's state word is read, so the count covers that segment alone.
        long state = UnsafeAccess.UNSAFE.getLongVolatile(cur, TaskQueueCore.STATE_OFFSET);
        // Difference of the two 30-bit indices packed into the state word
        return 0x3fffffff & ((int) ((state & TaskQueueCore.TAIL_MASK) >> 30) - (int) (TaskQueueCore.HEAD_MASK & state));
    }

    public final Object poll() {
        while (true) {
            TaskQueueCore cur = (TaskQueueCore) UnsafeAccess.UNSAFE.getObjectVolatile(this, CURRENT_OFFSET);
            Object result = cur.removeFirst();
            // FROZEN marks a segment that can no longer be read; any other result is returned as
            // is.
            if (result != TaskQueueCore.FROZEN) {
                return result;
            }
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            TaskQueueCore next = cur.next();
            do {
            } while (!unsafe.compareAndSwapObject(this, CURRENT_OFFSET, cur, next) && UnsafeAccess.UNSAFE.getObjectVolatile(this, CURRENT_OFFSET) == cur);
        }
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
