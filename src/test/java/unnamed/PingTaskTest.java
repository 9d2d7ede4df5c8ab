package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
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
            in.readInt();
            assertEquals(1, in.readInt());
            assertEquals(0, in.readInt());
            out.write(new byte[]{0, 0, 8, 6, 1, 0, 0, 0, 0});
            out.writeInt(1);
            out.writeInt(0);
            // Second ping: not answered, so the next run sends GOAWAY(PROTOCOL_ERROR).
            in.readFully(new byte[17]);
            byte[] goAway = new byte[17];
            in.readFully(goAway);
            assertEquals(7, goAway[3]);
            assertEquals(ErrorCode.PROTOCOL_ERROR.httpCode, goAway[16]);
            assertEquals(2, connection.intervalPingsSent);
            assertEquals(1, connection.intervalPongsReceived);
            assertTrue(connection.isShutdown);
        } finally {
            executor.shutdownNow();
        }
    }

    @Test
    public void webSocketPingFailsSocketWithoutPong() throws Exception {
        try (Loopback net = new Loopback()) {
            Exchange exchange = net.exchange(new HttpCall(new HttpClient(), new CallEventListener()));
            WebSocketConnection ws = new WebSocketConnection(exchange.upgradeToWebSocket(), 500);
            PingTask task = new PingTask("ping", ws, 7, 1);

            assertEquals(7, task.runOnce());
            byte[] frame = new byte[6];
            new DataInputStream(net.server.getInputStream()).readFully(frame);
            assertEquals((byte) 0x89, frame[0]);
            assertEquals((byte) 0x80, frame[1]);

            assertEquals(7, task.runOnce());
            assertTrue(ws.failed);
            assertTrue(ws.failure instanceof SocketTimeoutException);
            assertEquals("sent ping but didn't receive pong within 500ms (after 0 successful ping/pongs)", ws.failure.getMessage());
            assertEquals(-1, net.server.getInputStream().read());
        }
    }
}
