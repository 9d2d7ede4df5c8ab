/*
 * A producer reserves a slot by advancing tail in the packed state with a CAS and only then writes
 * the element, so readers can briefly see a reserved slot that is still null and spin until it
 * fills. Once a segment is frozen, adds and removes stop on it, and next() builds a segment of
 * double capacity holding the unread elements. Counters wrap at 30 bits and indexes are masked, so
 * capacity must be a power of two.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * One ring segment of a lock-free queue. state packs head (bits 0-29), tail (30-59), frozen (60)
 * and closed (61). addLast gives 0 when added, 1 when this segment is frozen or full (go to next())
 * and 2 when the queue is closed.
 */
public final class TaskQueueCore {
    /**
     * The offset of state inside the object, used by the compare-and-swap in cas.
     */
    public static final long STATE_OFFSET;
    /**
     * The sentinel removeFirst returns for a frozen segment; null means empty instead.
     */
    public static final Object FROZEN = new Object();
    static final long HEAD_MASK = 0x3fffffffL;
    static final long TAIL_MASK = 0xfffffffc0000000L;
    static final long FROZEN_BIT = 1L << 60;
    static final long CLOSED_BIT = 1L << 61;

    static {
        try {
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(TaskQueueCore.class.getDeclaredField("state"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final int capacity;
    public final int mask;
    public final boolean singleConsumer;
    public final AtomicReferenceArray<Object> array;
    private volatile long state;
    private volatile TaskQueueCore next;

    public TaskQueueCore(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        // A slot index is the counter ANDed with mask, so capacity 8 gives mask 7.
        this.mask = capacity - 1;
        this.singleConsumer = singleConsumer;
        this.array = new AtomicReferenceArray<>(capacity);
    }

    private boolean cas(long expect, long update) {
        return UnsafeAccess.UNSAFE.compareAndSwapLong(this, STATE_OFFSET, expect, update);
    }

    public int addLast(Object element) {
        while (true) {
            long snapshot = state;
            if ((snapshot & (FROZEN_BIT | CLOSED_BIT)) != 0) {
                return (snapshot & CLOSED_BIT) != 0 ? 2 : 1;
            }
            int head = (int) (snapshot & HEAD_MASK);
            int tail = (int) ((snapshot & TAIL_MASK) >> 30);
            // Freezes one slot early: with capacity 8 and head 0, tail 6 makes (6+2)&7 equal 0, so
            // the segment holds at most six elements.
            if (((tail + 2) & mask) == (head & mask)) {
                // The result is ignored, because the loop reads state again and returns 1 once it
                // sees the frozen bit.
                cas(snapshot, snapshot | FROZEN_BIT);
                continue;
            }
            if (cas(snapshot, (snapshot & ~TAIL_MASK) | ((long) ((tail + 1) & 0x3fffffff) << 30))) {
                // The slot is written after tail moves, so until this set a reader can find null
                // here.
                array.set(tail & mask, element);
                return 0;
            }
        }
    }

    public Object removeFirst() {
        while (true) {
            long snapshot = state;
            if ((snapshot & FROZEN_BIT) != 0) {
                return FROZEN;
            }
            int head = (int) (snapshot & HEAD_MASK);
            int tail = (int) ((snapshot & TAIL_MASK) >> 30);
            if ((tail & mask) == (head & mask)) {
                return null;
            }
            Object element = array.get(head & mask);
            if (element == null) {
                // A reserved slot that is not yet written: read it again until the producer stores
                // the element.
                continue;
            }
            // Only the consumer that wins the CAS clears the slot; a losing consumer reads state
            // again.
            if (cas(snapshot, (snapshot & ~HEAD_MASK) | ((head + 1) & 0x3fffffff))) {
                array.set(head & mask, null);
                return element;
            }
        }
    }

    /** Closes the queue; false when the segment was frozen first (the caller moves to next()). */
    public boolean close() {
        while (true) {
            long snapshot = state;
            if ((snapshot & CLOSED_BIT) != 0) {
                // Closing an already closed segment reports true again.
                return true;
            }
            if ((snapshot & FROZEN_BIT) != 0) {
                return false;
            }
            if (cas(snapshot, snapshot | CLOSED_BIT)) {
                return true;
            }
        }
    }

    /** Freezes this segment and returns the larger one that holds its remaining elements. */
    public TaskQueueCore next() {
        while (true) {
            long snapshot = state;
            // Freezing first stops adds and removes before the copy starts.
            if ((snapshot & FROZEN_BIT) != 0 || cas(snapshot, snapshot | FROZEN_BIT)) {
                break;
            }
        }
        // The lock makes the copy happen once, and later callers get the same successor.
        synchronized (this) {
            if (next == null) {
                long snapshot = state;
                int head = (int) (snapshot & HEAD_MASK);
                int tail = (int) ((snapshot & TAIL_MASK) >> 30);
                TaskQueueCore larger = new TaskQueueCore(capacity * 2, singleConsumer);
                for (int i = head; (i & mask) != (tail & mask); i++) {
                    Object element = array.get(i & mask);
                    while (element == null) {
                        element = array.get(i & mask);
                    }
                    // Elements start at index 0 in the new ring: head 5 and tail 8 with capacity 8
                    // move slots 5, 6 and 7 to 0, 1 and 2.
                    larger.array.set(larger.mask & (i - head), element);
                }
                // The new state has head 0, tail equal to the old element count, and the old
                // closed bit; frozen is left clear.
                larger.state = ((long) (tail - head) & 0x3fffffff) << 30 | (snapshot & CLOSED_BIT);
                next = larger;
            }
            return next;
        }
    }
}
