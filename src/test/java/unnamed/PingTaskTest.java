/*
 * Loopback-socket tests of periodic keep-alive. An HTTP/2 connection sends a PING frame every
 * interval and sends GOAWAY with PROTOCOL_ERROR when the previous ping went unacknowledged. A
 * WebSocket answers peer pings with masked pongs, pings on its own interval, and fails with a
 * SocketTimeoutException once a pong is missing. Each test reads the client's frames byte by byte
 * from the server end and writes raw replies. The scheduled executor is shut down in finally so
 * pending pings stop.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;

public class PingTaskTest {
    @Test
    public void http2PingsEachPeriodAndClosesWhenPongIsMissing() throws Exception {
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(2);
        try (Loopback net = new Loopback()) {
            Http2Connection connection = new Http2Connection(net.client);
            connection.start(executor, 200);
            DataInputStream in = new DataInputStream(net.server.getInputStream());
            DataOutputStream out = new DataOutputStream(net.server.getOutputStream());

            // First ping: answered with an ack.
            assertEquals(0x000008_06_00L, (in.readInt() & 0xffffffffL) << 8 | in.readUnsignedByte());
            // The header check before this packs the 24-bit length, type and flags into one value:
            // length 8, type 6 (PING), flags 0. This int is the stream id, which is skipped, and
            // the 8-byte payload follows as the ints 1 and 0.
            in.readInt();
            assertEquals(1, in.readInt());
            assertEquals(0, in.readInt());
            // The ack reply uses the same header with flags 1 (ACK) on stream 0 and echoes the
            // payload 1, 0.
            out.write(new byte[]{0, 0, 8, 6, 1, 0, 0, 0, 0});
            out.writeInt(1);
            out.writeInt(0);
            // Second ping: not answered, so the next run sends GOAWAY(PROTOCOL_ERROR).
            in.readFully(new byte[17]);
            // The unanswered second ping takes 17 bytes (9 header + 8 payload). The GOAWAY that
            // follows is also 17 bytes: header, last stream id, then a 4-byte error code whose low
            // byte sits at index 16, while index 3 holds frame type 7.
            byte[] goAway = new byte[17];
            in.readFully(goAway);
            assertEquals(7, goAway[3]);
            assertEquals(ErrorCode.PROTOCOL_ERROR.code, goAway[16]);
            // Two pings were sent but only one ack was counted, and that gap is what shut the
            // connection down.
            assertEquals(2, connection.intervalPingsSent);
            assertEquals(1, connection.intervalPongsReceived);
            assertTrue(connection.isShutdown);
        } finally {
            executor.shutdownNow();
        }
    }

    @Test
    public void webSocketStaysUpWhilePongsComeAndFailsWithoutThem() throws Exception {
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(2);
        try (Loopback net = new Loopback()) {
            Exchange exchange = net.exchange(new HttpCall(new HttpClient(), new CallEventListener()));
            WebSocketConnection ws = new WebSocketConnection(exchange.upgradeToWebSocket(), 300);
            ws.start(executor);
            DataInputStream in = new DataInputStream(net.server.getInputStream());
            OutputStream out = net.server.getOutputStream();

            // The peer's ping is answered with a masked pong of its payload.
            out.write(new byte[]{(byte) 0x89, 2, 'h', 'i'});
            // The peer sent 0x89 (FIN, ping opcode) with 2 unmasked bytes. The pong is 0x8a (FIN,
            // pong opcode), then 0x82 (mask bit, length 2), a 4-byte mask at indexes 2 to 5, and
            // the payload XORed with the first two mask bytes.
            byte[] pong = new byte[8];
            in.readFully(pong);
            assertEquals((byte) 0x8a, pong[0]);
            assertEquals((byte) 0x82, pong[1]);
            assertEquals('h', pong[6] ^ pong[2]);
            assertEquals('i', pong[7] ^ pong[3]);
            // Three pings answered, with a text frame read past: the socket stays up.
            for (int i = 0; i < 3; i++) {
                // Each client ping is 6 bytes: 0x89, 0x80 (masked, empty payload) and the mask
                // key. The reply is a one-byte text frame followed by an empty pong, so the client
                // must read past the text frame to reach the pong.
                byte[] ping = new byte[6];
                in.readFully(ping);
                assertEquals((byte) 0x89, ping[0]);
                assertEquals((byte) 0x80, ping[1]);
                out.write(new byte[]{(byte) 0x81, 1, 'x', (byte) 0x8a, 0});
            }
            // The fourth ping goes unanswered: the next period fails the socket.
            in.readFully(new byte[6]);
            // After the fourth ping goes unanswered, the client closes the socket without sending
            // more bytes. The failure message counts the three earlier successful round trips.
            assertEquals(-1, in.read());
            assertTrue(ws.failed);
            assertTrue(ws.failure instanceof SocketTimeoutException);
            assertEquals("sent ping but didn't receive pong within 300ms (after 3 successful ping/pongs)", ws.failure.getMessage());
        } finally {
            executor.shutdownNow();
        }
    }

    @Test
    public void webSocketEndsOnThePeersClose() throws Exception {
        ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
        try (Loopback net = new Loopback()) {
            Exchange exchange = net.exchange(new HttpCall(new HttpClient(), new CallEventListener()));
            WebSocketConnection ws = new WebSocketConnection(exchange.upgradeToWebSocket(), 0);
            ws.start(executor);
            // The bytes 0x88, 0 form a FIN close frame with no payload.
            net.server.getOutputStream().write(new byte[]{(byte) 0x88, 0});
            // A first read of −1 shows the client sent nothing back, neither a ping nor a close
            // reply, before closing the socket.
            assertEquals(-1, net.server.getInputStream().read());
            assertTrue(ws.failed);
        } finally {
            executor.shutdownNow();
        }
    }
}
