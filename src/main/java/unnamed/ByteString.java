/*
 * Wraps a byte array; size reports its length.
 */
package unnamed;

/** Immutable bytes, such as a ping payload. */
public final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    final byte[] data;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    public byte[] toByteArray() {
        // Returns a clone, so callers cannot change the stored bytes through it.
        return data.clone();
    }
}
