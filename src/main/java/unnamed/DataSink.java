/*
 * Closeable, flushable sink that takes data from a Buffer along with a count, and exposes a
 * Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface DataSink extends Closeable, Flushable {
    Timeout timeout();

    void write(Buffer source, long count);

    @Override
    void close();

    @Override
    void flush();
}
