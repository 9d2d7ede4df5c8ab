package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Periodic ping task. Mode 0 drives an Http2Connection, and any other mode a WebSocketConnection.
 */
public final class PingTask extends Task {
    public final int mode;
    public final Object target;
    public final long intervalNanos;

    public PingTask(String name, Object sender, long interval, int mode) {
        super(name, true);
        this.mode = mode;
        target = sender;
        intervalNanos = interval;
    }

    @Override public final long runOnce() {
        switch (this.mode) {
            case 0: {
                Http2Connection owner = (Http2Connection) target;
                boolean overflow;
                synchronized ((Http2Connection) target) {
                    Http2Connection c = (Http2Connection) target;
                    // A previous ping is still unanswered.
                    if (c.intervalPongsReceived < c.intervalPingsSent) {
                        overflow = true;
                    } else {
                        // The count changes under the lock, while the write happens outside it.
                        c.intervalPingsSent++;
                        overflow = false;
                    }
                }
                // An unanswered ping closes the connection with PROTOCOL_ERROR and returns -1
                // instead of the interval.
                if (overflow) {
                    ErrorCode err = ErrorCode.PROTOCOL_ERROR;
                    owner.close(err, err, null);
                    return -1;
                } else {
                    try {
                        owner.writer.ping(1, 0, false);
                    } catch (IOException e) {
                        ErrorCode err = ErrorCode.PROTOCOL_ERROR;
                        owner.close(err, err, e);
                    }
                    return intervalNanos;
                }
            }
            default: {
                WebSocketConnection webSocket = (WebSocketConnection) target;
                WebSocketWriter wslistener;
                int wsStart = -1;
                synchronized (webSocket) {
                    boolean sendFailure = webSocket.failed;
                    // A failed socket, or one with no writer, just waits for the next run.
                    if (sendFailure) return intervalNanos;
                    wslistener = webSocket.writer;
                    if (wslistener == null) return intervalNanos;
                    if (webSocket.awaitingPong) {
                        wsStart = webSocket.sentPingCount;
                    }
                    webSocket.sentPingCount++;
                    webSocket.awaitingPong = true;
                }
                if (wsStart != -1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("sent ping but didn't receive pong within ");
                    sb.append(webSocket.pingIntervalMillis);
                    sb.append("ms (after ");
                    // The unanswered ping was number wsStart, so wsStart - 1 succeeded; e.g. 4
                    // sent with no 4th pong reports 3.
                    sb.append(wsStart - 1);
                    sb.append(" successful ping/pongs)");
                    webSocket.failWebSocket(new SocketTimeoutException(sb.toString()), null);
                    return intervalNanos;
                }
                try {
                    ByteString payload = ByteString.EMPTY;
                    // Opcode 9 is a ping control frame.
                    wslistener.writeControlFrame(9, payload);
                    return intervalNanos;
                } catch (IOException e) {
                    webSocket.failWebSocket(e, null);
                    return intervalNanos;
                }
            }
        }
    }
}
