/*
 * Collects writes in a Buffer and passes them to either an OutputStream or another DataSink,
 * chosen by the constructor; delegate is null in stream mode and out is null in sink mode. close
 * flushes before closing the target.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** A DataSink that collects bytes in buffer and writes them to a stream or sink on emit/flush. */
public final class BufferedDataSink implements DataSink {
    public final Buffer buffer = new Buffer();
    public final OutputStream out;
    public final DataSink delegate;
    public final Timeout timeout;
    private boolean closed;

    public BufferedDataSink(OutputStream out, Timeout timeout) {
        this.out = out;
        this.delegate = null;
        this.timeout = timeout;
    }

    public BufferedDataSink(DataSink delegate) {
        this.out = null;
        this.delegate = delegate;
        // Sink mode shares the delegate's timeout instead of holding its own.
        this.timeout = delegate.timeout();
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public void write(Buffer source, long count) {
        if (closed) throw new IllegalStateException("closed");
        buffer.write(source, count);
        // Bytes are passed on once 8192 or more are buffered; smaller amounts wait for emit or
        // flush.
        if (buffer.size() >= 8192) emit();
    }

    public BufferedDataSink write(ByteString bytes) {
        if (closed) throw new IllegalStateException("closed");
        buffer.write(bytes);
        return emit();
    }

    /** Writes the buffered bytes to the stream or sink. */
    public BufferedDataSink emit() {
        if (delegate != null) {
            if (buffer.size() > 0) delegate.write(buffer, buffer.size());
            return this;
        }
        try {
            // In stream mode the timeout is checked before each write; sink mode does not check it
            // here.
            timeout.throwIfReached();
            buffer.writeTo(out, buffer.size());
        } catch (IOException e) {
            throw Buffer.rethrow(e);
        }
        return this;
    }

    @Override
    public void flush() {
        emit();
        if (delegate != null) {
            delegate.flush();
            return;
        }
        try {
            out.flush();
        } catch (IOException e) {
            throw Buffer.rethrow(e);
        }
    }

    @Override
    public void close() {
        if (closed) return;
        try {
            // If flush throws, the finally block still marks the sink closed and closes the
            // target; an exception from that close replaces the flush exception.
            flush();
        } finally {
            closed = true;
            try {
                if (delegate != null) delegate.close();
                else out.close();
            } catch (IOException e) {
                throw Buffer.rethrow(e);
            }
        }
    }
}
