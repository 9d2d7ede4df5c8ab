package unnamed;

/** Hands out byte blocks to sample queues and counts the bytes in use. */
public final class MemoryPool {
    public long allocatedBytes;

    public synchronized byte[] allocate(int size) {
        allocatedBytes += size;
        return new byte[size];
    }

    public synchronized void release(int size) {
        allocatedBytes -= size;
    }
}
