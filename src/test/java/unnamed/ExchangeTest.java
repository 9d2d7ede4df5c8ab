/*
 * Drives Exchange over a loopback socket pair, with the Events listener logging which call events
 * fire and with what byte counts. The first test writes a request body and reads a 101 response,
 * then upgrades to a websocket, which retires the connection for new exchanges and reuses its
 * streams. The second feeds stream resets and an EOF into the failure tracking and checks the
 * connection's and client's counters. The third posts stream events through a ClientManager whose
 * handler delivers them to the registered holder on the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {
    /**
     * Overrides only these five callbacks, so the log holds just their names, in order, with byte
     * counts where given.
     */
    static final class Events extends CallEventListener {
        final List<String> log = new ArrayList<>();

        @Override public void requestBodyStart(HttpCall call) { log.add("requestBodyStart"); }
        @Override public void requestBodyEnd(HttpCall call, long n) { log.add("requestBodyEnd " + n); }
        @Override public void requestFailed(HttpCall call, IOException e) { log.add("requestFailed"); }
        @Override public void responseBodyEnd(HttpCall call, long n) { log.add("responseBodyEnd " + n); }
        @Override public void responseFailed(HttpCall call, IOException e) { log.add("responseFailed " + e.getClass().getSimpleName()); }
    }

    @Test
    public void writesBodyReadsHeadersAndHandsOverToWebSocket() throws Exception {
        // The try block closes both loopback sockets even when an assertion fails.
        try (Loopback net = new Loopback()) {
            Events events = new Events();
            HttpCall call = new HttpCall(new HttpClient(), events);
            Exchange exchange = net.exchange(call);
            HttpRequest request = new HttpRequest(new ContentBody(new MediaType("text/plain"), new ByteString("hello".getBytes(StandardCharsets.UTF_8)), 1));

            BufferedDataSink sink = new BufferedDataSink(exchange.createRequestBody(request, false));
            request.body.writeTo(sink);
            // Closing the sink is what reports requestBodyEnd with the 5 bytes written.
            sink.close();
            byte[] got = new byte[5];
            // readFully blocks until all five bytes reach the server side.
            new java.io.DataInputStream(net.server.getInputStream()).readFully(got);
            assertEquals("hello", new String(got, StandardCharsets.UTF_8));

            net.server.getOutputStream().write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            ResponseBuilder response = exchange.readResponseHeaders(false);
            assertEquals(101, response.code);
            // The header list leaves out the status line.
            assertEquals(List.of("Upgrade: websocket"), response.headers);
            assertSame(exchange, response.exchange);

            HttpConnection connection = ((ExchangeCodec) exchange.codec).connection();
            // Upgrading stops new exchanges on the connection, clears the socket timeout and hands
            // back the connection's own sink.
            WebSocketStreams streams = exchange.upgradeToWebSocket();
            assertTrue(connection.noNewExchanges);
            assertEquals(0, net.client.getSoTimeout());
            assertSame(connection.sink, streams.sink);
            // Closing the streams reports both bodies as ended with -1, after the 5-byte request
            // end logged earlier.
            streams.close();
            assertEquals(List.of("requestBodyStart", "requestBodyEnd 5", "requestBodyEnd -1", "responseBodyEnd -1"), events.log);
            assertEquals(1, connection.successCount); // a later failure no longer marks the route
            // A second upgrade on the same exchange returns null.
            assertNull(exchange.upgradeToWebSocket());
        }
    }

    @Test
    public void failuresAreReportedAndRetireTheConnection() throws Exception {
        try (Loopback net = new Loopback()) {
            Events events = new Events();
            HttpClient client = new HttpClient();
            Exchange exchange = net.exchange(new HttpCall(client, events));
            HttpConnection connection = ((ExchangeCodec) exchange.codec).connection();
            // With an HTTP/2 connection present, failures go down the stream-reset path.
            connection.http2Connection = new Http2Connection(net.client);

            // The first refused stream is tolerated; the second retires the connection.
            exchange.trackFailure(new StreamResetException(ErrorCode.REFUSED_STREAM));
            assertFalse(connection.noNewExchanges);
            exchange.trackFailure(new StreamResetException(ErrorCode.REFUSED_STREAM));
            assertTrue(connection.noNewExchanges);
            // The second refused stream also adds one route failure; the finder counts both
            // refusals.
            assertEquals(1, connection.routeFailureCount);
            assertEquals(2, ((ExchangeFinder) exchange.finder).refusedStreamCount);

            // An HTTP/1 connection that never succeeded marks its route as failed.
            connection.http2Connection = null;
            // Closing the server's output makes the client's header read hit end of stream.
            net.server.shutdownOutput();
            try {
                exchange.readResponseHeaders(false);
                fail();
            } catch (Exception expected) {
                assertTrue(expected instanceof EOFException);
            }
            assertEquals(List.of("responseFailed EOFException"), events.log);
            // The EOF on a connection with no successes raises the route failure count to 2 and
            // records the route in the client's failed routes.
            assertEquals(2, connection.routeFailureCount);
            assertTrue(client.failedRoutes.contains("route"));

            // The same exception comes back to the caller after being reported as a response
            // failure.
            IOException reported = exchange.bodyComplete(3, true, false, new IOException("boom"));
            assertEquals("boom", reported.getMessage());
            assertEquals("responseFailed IOException", events.log.get(1));
        }
    }

    @Test
    public void postedStreamEventsReachTheKeyedHolder() {
        // The manager's handler runs on the main looper, so events arrive only when that looper is
        // idled.
        ClientManager manager = new ClientManager(new Handler(Looper.getMainLooper()));
        ClientKey key = new ClientKey();
        ClientHolder holder = new ClientHolder(new ApiClient());
        manager.clients.put(key, holder);

        new Exchange(manager, new ApiClient(), key).postStreamEvent(new StatusEvent(4));
        // This key was never registered, so its event reaches no holder.
        new Exchange(manager, new ApiClient(), new ClientKey()).postStreamEvent(new StatusEvent(0));
        // Posting is not delivery: the holder is still untouched until the looper runs.
        assertNull(holder.lastStatus);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, holder.lastStatus.code);
        // Status 4 is stored and also counted as one failure.
        assertEquals(1, holder.failureCount);
    }
}
