/*
 * Stores a capacity and an enabled flag, both fixed at construction; it holds no queued items.
 */
package unnamed;

/** The stream reader's seek-point holder: a capacity and a flag, nothing queued. */
public final class DisabledSortedQueue {
    public final int capacity;
    public final boolean enabled;

    public DisabledSortedQueue(int capacity, boolean enabled) {
        this.capacity = capacity;
        this.enabled = enabled;
    }
}
