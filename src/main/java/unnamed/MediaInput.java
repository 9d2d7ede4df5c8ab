/*
 * An in-memory input that reads and skips bytes at position, while peeks advance a separate
 * peekPosition. Every move of position through setPosition also moves peekPosition to it. Bytes
 * that were peeked are therefore read again once consumed, and resetPeekPosition discards a peek
 * without reading anything.
 */
package unnamed;

import java.io.EOFException;

/**
 * Extractor input over bytes in memory, with a read position and a peek position ahead of it. The
 * length is -1 when it is not told to the reader.
 */
public class MediaInput implements InputReader {
    public final byte[] data;
    public final boolean lengthKnown;
    public long position;
    public long peekPosition;

    public MediaInput(byte[] data, boolean lengthKnown) {
        this.data = data;
        this.lengthKnown = lengthKnown;
    }

    public long getPosition() {
        return position;
    }

    public long getLength() {
        return lengthKnown ? data.length : -1;
    }

    /** Moves the read position, e.g. to the position a seeker asked for. */
    public void setPosition(long position) {
        this.position = position;
        this.peekPosition = position;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        // Reads at most what remains; with 10 bytes, position 8 and length 4, it copies 2.
        int n = (int) Math.min(length, data.length - position);
        if (n <= 0) {
            // A zero-length request returns 0 even at the end of the data; any other request past
            // the end returns -1.
            return length == 0 ? 0 : -1;
        }
        System.arraycopy(data, (int) position, buffer, offset, n);
        setPosition(position + n);
        return n;
    }

    /** Skips up to length bytes; -1 at the end of input. */
    public int skip(int length) {
        int n = (int) Math.min(length, data.length - position);
        if (n <= 0) {
            return -1;
        }
        setPosition(position + n);
        return n;
    }

    public void skipFully(int length) throws EOFException {
        // A skip that would pass the end moves to the end first and then throws.
        if (position + length > data.length) {
            setPosition(data.length);
            throw new EOFException();
        }
        setPosition(position + length);
    }

    /** Copies length bytes at the peek position and advances it; false at the end when allowed. */
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException {
        // A peek that would run past the end copies nothing and leaves peekPosition unchanged.
        if (peekPosition + length > data.length) {
            if (allowEndOfInput) {
                return false;
            }
            throw new EOFException();
        }
        System.arraycopy(data, (int) peekPosition, target, offset, length);
        peekPosition += length;
        return true;
    }

    public void resetPeekPosition() {
        peekPosition = position;
    }
}
