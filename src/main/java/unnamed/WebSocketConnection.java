/*
 * Runs a client WebSocket over streams taken from an upgraded exchange. start puts a frame-reading
 * loop on the executor and, when an interval is set, schedules a PingTask. The reader answers
 * pings, records pongs, and ends on a close frame or an I/O error by calling failWebSocket, whose
 * teardown runs only once. In the methods shown, writer, failed, failure and awaitingPong are read
 * and written under this object's monitor.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** A client WebSocket on the streams of an upgraded exchange: its ping state and failure. */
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

    /**
     * Reads the server's frames until the socket fails or closes: a pong (10) clears awaitingPong,
     * a ping (9) is answered with a pong of its payload, a close (8) ends the socket, and any other
     * frame's payload is read past.
     */
    public void readFrames() {
        try {
            DataInputStream in = new DataInputStream(streams.source.in);
            while (true) {
                // The low four bits of the first byte are the opcode; the FIN and reserved bits
                // are ignored.
                int opcode = in.readUnsignedByte() & 0x0f;
                // The mask bit is dropped. A 7-bit length of 126 means a 16-bit length follows,
                // and 127 means a 64-bit one; for example, bytes 0x7e 0x01 0x00 give a length of
                // 256.
                long length = in.readUnsignedByte() & 0x7f;
                if (length == 126) {
                    length = in.readUnsignedShort();
                } else if (length == 127) {
                    length = in.readLong();
                }
                if (opcode == 9) {
                    byte[] payload = new byte[(int) length];
                    in.readFully(payload);
                    WebSocketWriter pongWriter;
                    synchronized (this) {
                        pongWriter = writer;
                    }
                    // A null writer means failWebSocket has already run, so the loop stops without
                    // replying.
                    if (pongWriter == null) return;
                    pongWriter.writeControlFrame(10, new ByteString(payload));
                } else if (opcode == 8) {
                    failWebSocket(new EOFException("the peer closed the WebSocket"), null);
                    return;
                } else {
                    in.skipNBytes(length);
                    if (opcode == 10) {
                        synchronized (this) {
                            awaitingPong = false;
                        }
                    }
                }
            }
        } catch (IOException e) {
            // Any read failure, including end of stream, fails the socket once.
            failWebSocket(e, null);
        }
    }

    /** Fails once: drops the writer, ends the exchange and closes the socket streams. */
    public void failWebSocket(Exception e, ResponseBuilder response) {
        synchronized (this) {
            // Only the first failure is recorded and later calls return at once, so the teardown
            // below runs a single time.
            if (failed) return;
            failed = true;
            failure = e;
            writer = null;
        }
        // Ends the exchange first, then closes source and sink separately and swallows their
        // errors, so both closes are attempted.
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
