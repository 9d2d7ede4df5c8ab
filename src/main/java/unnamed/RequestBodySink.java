/*
 * Wraps the DataSink a request body is written to. write and flush pass through to the delegate,
 * and write and close check the running byte count against the declared length. Any failure, and
 * the final successful close, goes through complete. complete calls exchange.bodyComplete at most
 * once, and Buffer.rethrow then throws whatever it returns.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

/** Counts the request body's bytes and reports its end or failure to the exchange once. */
public final class RequestBodySink implements DataSink {
    public final Exchange exchange;
    public final DataSink delegate;
    public final long contentLength;
    public long bytesReceived;
    /**
     * Set by the first complete call, so bodyComplete is reported once even if write, flush and
     * close all fail.
     */
    private boolean completed;
    private boolean closed;

    public RequestBodySink(Exchange exchange, DataSink delegate, long contentLength) {
        this.exchange = exchange;
        this.delegate = delegate;
        this.contentLength = contentLength;
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void write(Buffer source, long count) {
        if (closed) throw new IllegalStateException("closed");
        try {
            // Checked before delegating, so no byte past the declared length reaches the delegate.
            // For example, with length 10 and 8 already received, a write of 3 fails reporting 11.
            if (contentLength != -1L && bytesReceived + count > contentLength) {
                throw new ProtocolException("expected " + contentLength + " bytes but received " + (bytesReceived + count));
            }
            delegate.write(source, count);
            bytesReceived += count;
        } catch (Throwable e) {
            throw Buffer.rethrow(complete(e));
        }
    }

    @Override
    public void flush() {
        try {
            delegate.flush();
        } catch (Throwable e) {
            throw Buffer.rethrow(complete(e));
        }
    }

    @Override
    public void close() {
        if (closed) return;
        closed = true;
        try {
            if (contentLength != -1L && bytesReceived != contentLength) throw new ProtocolException("unexpected end of stream");
            delegate.close();
            complete(null);
        } catch (Throwable e) {
            throw Buffer.rethrow(complete(e));
        }
    }

    private Throwable complete(Throwable e) {
        if (completed) return e;
        completed = true;
        // Non-IO failures are wrapped for bodyComplete, but the original throwable is what gets
        // rethrown.
        if (e != null && !(e instanceof IOException)) {
            exchange.bodyComplete(bytesReceived, false, true, new IOException(e));
            return e;
        }
        return exchange.bodyComplete(bytesReceived, false, true, (IOException) e);
    }
}
