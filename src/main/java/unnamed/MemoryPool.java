/*
 * Allocates a fresh byte array on each call; nothing is pooled or reused.
 */
package unnamed;

/** Hands out byte blocks to sample queues. */
public final class MemoryPool {
    public byte[] allocate(int size) {
        return new byte[size];
    }
}
