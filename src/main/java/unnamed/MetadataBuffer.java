/*
 * A growable byte buffer with a sample time: write to it, flip it to read, and clear it to reuse.
 */
package unnamed;

import java.nio.ByteBuffer;

/** A sample read from a queue: its bytes and time. */
public final class MetadataBuffer {
    public final int replacementMode;
    public ByteBuffer data = ByteBuffer.allocate(0);
    public long timeUs;

    public MetadataBuffer(int replacementMode) {
        this.replacementMode = replacementMode;
    }

    public void clear() {
        data.clear();
        timeUs = 0;
    }

    /** Makes room for size more bytes, keeping what is written. */
    public void ensureSpace(int size) {
        if (data.remaining() < size) {
            // The new buffer holds the bytes written so far plus size; with 4 bytes written and 10
            // asked, its capacity is 14.
            ByteBuffer grown = ByteBuffer.allocate(data.position() + size);
            data.flip();
            grown.put(data);
            data = grown;
        }
    }

    public void flip() {
        data.flip();
    }
}
