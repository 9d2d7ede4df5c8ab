/*
 * A growable byte buffer addressed by absolute stream offsets. append adds bytes at the end, read
 * copies bytes out by offset, and discardTo drops bytes from the front. firstOffset plus length is
 * the offset of the next byte, and discarding leaves that sum unchanged.
 */
package unnamed;

/** Sample bytes by absolute offset since the first byte written; bytes before firstOffset are discarded. */
public final class DataQueue {
    public final MemoryPool allocator;
    public byte[] data = MediaUtil.EMPTY_BYTE_ARRAY;
    public int length;
    public long firstOffset;

    public DataQueue(MemoryPool allocator) {
        this.allocator = allocator;
    }

    /** Absolute offset of the next byte to be written. */
    public long totalBytesWritten() {
        return firstOffset + length;
    }

    public void append(byte[] source, int offset, int count) {
        if (length + count > data.length) {
            // Grows to the larger of the needed size and double the current array, copying only
            // the live bytes. With an 8-byte array holding 6 bytes, appending 5 asks for max(11,
            // 16) = 16.
            byte[] grown = allocator.allocate(Math.max(length + count, data.length * 2));
            System.arraycopy(data, 0, grown, 0, length);
            data = grown;
        }
        System.arraycopy(source, offset, data, length, count);
        length += count;
    }

    public void read(long absoluteOffset, byte[] target, int offset, int count) {
        // The index is relative to firstOffset: with firstOffset 100, offset 105 reads from index
        // 5. The requested range must lie within the kept bytes.
        System.arraycopy(data, (int) (absoluteOffset - firstOffset), target, offset, count);
    }

    /** Drops the bytes before absoluteOffset; -1 drops nothing. */
    public void discardTo(long absoluteOffset) {
        // Offsets at or before firstOffset do nothing, so repeating a call with the same offset
        // changes nothing.
        if (absoluteOffset == -1 || absoluteOffset <= firstOffset) {
            return;
        }
        int drop = (int) (absoluteOffset - firstOffset);
        // The remaining bytes shift to the front, and the array keeps its size. With firstOffset
        // 100 and length 10, discardTo(104) moves 6 bytes, leaving length 6 and firstOffset 104.
        System.arraycopy(data, drop, data, 0, length - drop);
        length -= drop;
        firstOffset = absoluteOffset;
    }
}
