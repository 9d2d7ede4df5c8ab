/*
 * Mutable cursor over a swappable byte array. It starts on the shared empty array with zero limit
 * and position.
 */
package unnamed;

/** A reusable byte array with a limit and a read position. */
public final class ReusableByteArray {
    public byte[] data = MediaUtil.EMPTY_BYTE_ARRAY;
    public int limit;
    public int position;

    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }
}
