/*
 * Wraps an InputStream so that each read first checks a shared Timeout and then lets the sink
 * Buffer fill itself from the stream. close passes through to the stream only in mode 1. In any
 * other mode the caller still owns the stream and must close it.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/** Reads a stream into Buffers, checking the timeout before each read. */
public final class InputSource implements Closeable {
    public final InputStream in;
    /** 1: the source owns the stream and closes it. */
    public final int mode;
    public final Timeout timeout;

    public InputSource(InputStream in, int mode, Timeout timeout) {
        this.in = in;
        this.mode = mode;
        this.timeout = timeout;
    }

    /** Reads up to count bytes (at most 8192) into sink; returns the number read or -1 at the end. */
    public long read(Buffer sink, long count) throws IOException {
        if (count < 0) throw new IllegalArgumentException("count < 0: " + count);
        // A zero count returns before the timeout check, so an empty request never throws for an
        // expired deadline.
        if (count == 0) return 0;
        timeout.throwIfReached();
        return sink.readFrom(in, count);
    }

    @Override
    public void close() throws IOException {
        if (mode == 1) in.close();
    }
}
