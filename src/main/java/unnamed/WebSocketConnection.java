package unnamed;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** A client WebSocket on the streams of an upgraded exchange: pings, pongs and failure. */
public final class WebSocketConnection {
    public final WebSocketStreams streams;
    public final long pingIntervalMillis;
    public WebSocketWriter writer;
    public boolean failed;
    public boolean awaitingPong;
    public int sentPingCount;
    public Exception failure;

    public WebSocketConnection(WebSocketStreams streams, long pingIntervalMillis) {
        this.streams = streams;
        this.pingIntervalMillis = pingIntervalMillis;
        this.writer = new WebSocketWriter(streams.sink, new SecureRandom());
    }

    /** Starts reading frames on executor and, for an interval above 0, pinging every interval. */
    public void start(ScheduledExecutorService executor) {
        executor.execute(this::readFrames);
        if (pingIntervalMillis > 0) {
            long nanos = TimeUnit.MILLISECONDS.toNanos(pingIntervalMillis);
            new PingTask("websocket ping", this, nanos, 1).schedule(executor, nanos);
        }
    }

    /** Reads server frames: answers pings, counts pongs, stops at close. */
    public void readFrames() {
        try {
            ConnectionSource source = streams.source;
            while (true) {
                byte[] head = source.readFully(2);
                int opcode = head[0] & 0x0f;
                long length = head[1] & 0x7f;
                if (length == 126) {
                    byte[] b = source.readFully(2);
                    length = ((b[0] & 0xff) << 8) | (b[1] & 0xff);
                } else if (length == 127) {
                    length = 0;
                    for (byte b : source.readFully(8)) length = (length << 8) | (b & 0xff);
                }
                byte[] mask = (head[1] & 0x80) != 0 ? source.readFully(4) : null;
                byte[] payload = source.readFully((int) length);
                if (mask != null) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
                if (opcode == 0x9) {
                    WebSocketWriter w;
                    synchronized (this) {
                        w = writer;
                    }
                    if (w != null) w.writeControlFrame(0xA, new ByteString(payload));
                } else if (opcode == 0xA) {
                    synchronized (this) {
                        awaitingPong = false;
                    }
                } else if (opcode == 0x8) {
                    failWebSocket(new IOException("closed by peer"), null);
                    return;
                }
            }
        } catch (IOException e) {
            failWebSocket(e, null);
        }
    }

    /** Fails once: drops the writer, ends the exchange and closes the socket streams. */
    public void failWebSocket(Exception e, ResponseBuilder response) {
        synchronized (this) {
            if (failed) return;
            failed = true;
            failure = e;
            writer = null;
        }
        streams.close();
        try {
            streams.source.close();
        } catch (IOException ignored) {
        }
        try {
            streams.sink.close();
        } catch (RuntimeException ignored) {
        }
    }
}
