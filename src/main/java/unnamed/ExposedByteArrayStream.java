/*
 * Byte output stream exposing its live internal array; only the first size() bytes hold written
 * data.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayStream extends ByteArrayOutputStream {
    public final byte[] getBuffer() {
        return buf;
    }
}
