/*
 * Runs one keep-alive ping step for either an HTTP/2 connection (mode 0) or a web socket (any
 * other mode), and returns the delay in nanoseconds before the next run. For HTTP/2, a ping that
 * is still unanswered closes the connection with a protocol error and returns -1; otherwise the
 * step sends an interval ping. For web sockets, a missing pong fails the socket; otherwise the
 * step sends a ping frame. Ping counters are checked and updated under the target's lock, while
 * closing and writing happen after the lock is released.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;

public final class PingTask extends Task {
    public final int mode;
    public final Object target;
    public final long intervalNanos;

    public PingTask(String name, Object target, long intervalNanos, int mode) {
        super(name, true);
        this.mode = mode;
        this.target = target;
        this.intervalNanos = intervalNanos;
    }

    @Override public final long runOnce() {
        switch (this.mode) {
            case 0: {
                Http2Connection owner = (Http2Connection) target;
                boolean overflow;
                synchronized (owner) {
                    // A previous ping is still unanswered.
                    if (owner.intervalPongsReceived < owner.intervalPingsSent) {
                        overflow = true;
                    } else {
                        owner.intervalPingsSent++;
                        overflow = false;
                    }
                }
                // An unanswered ping returns -1 instead of the interval. A write failure closes
                // the connection but still returns the interval.
                if (overflow) {
                    owner.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, null);
                    return -1;
                } else {
                    try {
                        owner.writer.ping(Http2Connection.INTERVAL_PING, 0, false);
                    } catch (IOException e) {
                        owner.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
                    }
                    return intervalNanos;
                }
            }
            default: {
                WebSocketConnection webSocket = (WebSocketConnection) target;
                WebSocketWriter writer;
                int unansweredPing = -1;
                synchronized (webSocket) {
                    // A socket that has failed, or that has no writer yet, sends nothing this
                    // round but keeps the same interval.
                    if (webSocket.failed) return intervalNanos;
                    writer = webSocket.writer;
                    if (writer == null) return intervalNanos;
                    if (webSocket.awaitingPong) {
                        // The count is read before it is incremented so the failure message can
                        // report how many pings succeeded.
                        unansweredPing = webSocket.sentPingCount;
                    }
                    webSocket.sentPingCount++;
                    webSocket.awaitingPong = true;
                }
                if (unansweredPing != -1) {
                    // The unanswered ping was number unansweredPing, so unansweredPing - 1 succeeded;
                    // e.g. 4 sent with no 4th pong reports 3.
                    webSocket.failWebSocket(new SocketTimeoutException("sent ping but didn't receive pong within "
                            + webSocket.pingIntervalMillis + "ms (after " + (unansweredPing - 1) + " successful ping/pongs)"), null);
                    return intervalNanos;
                }
                try {
                    // Opcode 9 is a ping control frame.
                    writer.writeControlFrame(9, ByteString.EMPTY);
                    return intervalNanos;
                } catch (IOException e) {
                    webSocket.failWebSocket(e, null);
                    return intervalNanos;
                }
            }
        }
    }
}
