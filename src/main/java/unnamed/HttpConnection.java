/*
 * Wraps one socket with a line source and a buffered sink built from its streams, plus flags and
 * counters that others update as exchanges succeed or fail.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

/** One socket to one route, with the counters that decide whether it takes more exchanges. */
public final class HttpConnection {
    public final Socket socket;
    public final Object route;
    public final ConnectionSource source;
    public final BufferedDataSink sink;
    public Http2Connection http2Connection;
    public boolean noNewExchanges;
    public int refusedStreamCount;
    public int routeFailureCount;
    public int successCount;

    public HttpConnection(Socket socket, Object route) throws IOException {
        this.socket = socket;
        this.route = route;
        this.source = new ConnectionSource(socket.getInputStream());
        // Construction fails with IOException if either socket stream cannot be obtained.
        this.sink = new BufferedDataSink(socket.getOutputStream(), Timeout.NONE);
    }

    public synchronized void noNewExchanges() {
        noNewExchanges = true;
    }

    /** Remembers a route that failed so later connections try others first. */
    public static void connectFailed(HttpClient client, Object route, IOException failure) {
        // Only the route is stored, not the failure; adding a route already present changes
        // nothing.
        client.failedRoutes.add(route);
    }
}
