package unnamed;

/**
 * Mutable holder for three buffer objects; all fields start null.
 */
public final class ComponentTriple {
    public MediaBufferData MediaBuffer;
    public BufferData mBuffer;
    public ByteBufferData ByteBuffer;
}
