/*
 * Writes a request body straight into the connection's buffered sink and parses an HTTP/1.x status
 * line and its header lines from the connection's source. Both methods use the one connection
 * given at construction, so a body is written before the response head is read on the same socket.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

/** HTTP/1.1 framing on a connection: a fixed-length request body and the response head. */
public final class ExchangeCodec {
    public final HttpConnection connection;

    public ExchangeCodec(HttpConnection connection) {
        this.connection = connection;
    }

    public HttpConnection connection() {
        return connection;
    }

    public DataSink createRequestBody(HttpRequest request, long contentLength) {
        // -1 means the length is unknown; only a known length can be framed here.
        if (contentLength == -1L) throw new IllegalStateException("Cannot stream a request body without chunked encoding");
        BufferedDataSink out = connection.sink;
        // Exchange wraps this in a RequestBodySink, which checks the length and the closed state.
        return new DataSink() {
            @Override
            public Timeout timeout() {
                return out.timeout();
            }

            @Override
            public void write(Buffer source, long count) {
                out.write(source, count);
            }

            @Override
            public void flush() {
                out.flush();
            }

            /** The connection stays open for the response, so closing the body only flushes it. */
            @Override
            public void close() {
                out.flush();
            }
        };
    }

    /** Reads the status line and headers; null for an interim 100 when one is expected. */
    public ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException {
        String statusLine = connection.source.readLine();
        // Splitting at most three ways keeps spaces inside the reason phrase: "HTTP/1.1 404 Not
        // Found" gives code 404 and message "Not Found", and "HTTP/1.1 204" gives an empty
        // message.
        String[] parts = statusLine.split(" ", 3);
        int code;
        try {
            // A line not starting with HTTP/1. (for example "HTTP/2 200") or lacking a code goes
            // through the same catch, so every malformed line becomes one ProtocolException.
            if (parts.length < 2 || !parts[0].startsWith("HTTP/1.")) throw new NumberFormatException();
            code = Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }
        ResponseBuilder builder = new ResponseBuilder();
        builder.code = code;
        builder.message = parts.length > 2 ? parts[2] : "";
        // Header lines are collected raw until the blank line that ends the head.
        for (String line = connection.source.readLine(); !line.isEmpty(); line = connection.source.readLine()) {
            builder.headers.add(line);
        }
        // The interim head and its headers are already consumed here, so the next call reads the
        // final status line.
        if (expectContinue && code == 100) return null;
        return builder;
    }
}
