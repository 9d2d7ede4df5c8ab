/*
 * Byte queue backed by one array, with read position pos and write limit; require compacts or
 * grows the array before each write.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Growable byte queue: bytes are written at the end and read (removed) from the front. */
public final class Buffer {
    private byte[] data = new byte[256];
    private int pos;
    private int limit;

    public long size() {
        return limit - pos;
    }

    /**
     * Compacts or grows only when the tail lacks room. E.g. with capacity 256 holding bytes
     * 200..250, a request for 100 shifts the 50 live bytes to the front; 200 live bytes plus a
     * request for 100 allocates 512.
     */
    private void require(int count) {
        if (limit + count <= data.length) return;
        int size = limit - pos;
        byte[] target = size + count <= data.length ? data : new byte[Math.max(data.length * 2, size + count)];
        System.arraycopy(data, pos, target, 0, size);
        data = target;
        pos = 0;
        limit = size;
    }

    public Buffer write(byte[] source, int offset, int count) {
        require(count);
        System.arraycopy(source, offset, data, limit, count);
        limit += count;
        return this;
    }

    public Buffer write(ByteString bytes) {
        return write(bytes.data, 0, bytes.data.length);
    }

    public Buffer writeByte(int b) {
        require(1);
        data[limit++] = (byte) b;
        return this;
    }

    /** Moves count bytes from the front of source to the end of this buffer. */
    public void write(Buffer source, long count) {
        if (count > source.size()) throw new IllegalArgumentException("size=" + source.size() + " count=" + count);
        write(source.data, source.pos, (int) count);
        // Advancing source.pos after the copy is what removes the bytes from source.
        source.pos += (int) count;
    }

    /** Reads up to max bytes from in; returns -1 at the end of the stream. */
    public long readFrom(InputStream in, long max) throws IOException {
        // At most 8192 bytes are read per call, however large max is.
        int count = (int) Math.min(max, 8192);
        require(count);
        int read = in.read(data, limit, count);
        if (read > 0) limit += read;
        return read;
    }

    /** Writes and removes count bytes. */
    public void writeTo(OutputStream out, long count) throws IOException {
        if (count > size()) throw new IllegalArgumentException("count > size");
        out.write(data, pos, (int) count);
        pos += (int) count;
    }

    /** Lets a checked exception pass through a method that does not declare it. */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The unchecked cast is erased, so the checked exception is thrown as it is; callers write
        // throw Buffer.rethrow(e) because this never returns.
        throw (T) t;
    }
}
