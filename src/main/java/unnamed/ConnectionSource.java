/*
 * Wraps a socket input stream and reads it a byte at a time, returning one UTF-8 decoded line per
 * call.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The reading side of a connection's socket. */
public final class ConnectionSource {
    public final InputStream in;

    public ConnectionSource(InputStream in) {
        this.in = in;
    }

    /** Reads one line without its CRLF or LF; EOFException if the stream ends first. */
    public String readLine() throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        // Reads one byte per call until an LF arrives; a -1 means the stream ended before a full
        // line.
        while ((b = in.read()) != '\n') {
            if (b == -1) throw new EOFException("\\n not found: " + line);
            line.write(b);
        }
        String s = line.toString(StandardCharsets.UTF_8.name());
        // Only one trailing CR is stripped, so a line ending in CRLF and one ending in LF give the
        // same text.
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    public void close() throws IOException {
        in.close();
    }
}
