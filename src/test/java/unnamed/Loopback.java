/*
 * Opens a connected client and server socket pair on the loopback interface and wraps the client
 * socket in one exchange of an HTTP call. The close method shuts both sockets, so the pair fits
 * try-with-resources.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/** A connected pair of sockets on the loopback interface. */
final class Loopback implements AutoCloseable {
    final Socket client;
    final Socket server;

    Loopback() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 1 covers the single
        // connection. Only the listener closes when the block ends; the accepted socket stays
        // open.
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            client = new Socket(InetAddress.getLoopbackAddress(), listener.getLocalPort());
            server = listener.accept();
            // A read on the server side fails after 5000 ms instead of hanging.
            server.setSoTimeout(5000);
        }
    }

    /** An HTTP call with one exchange on the client socket. */
    Exchange exchange(HttpCall call) throws IOException {
        return call.initExchange(new ExchangeFinder(), new ExchangeCodec(new HttpConnection(client, "route")));
    }

    @Override
    public void close() throws IOException {
        client.close();
        server.close();
    }
}
