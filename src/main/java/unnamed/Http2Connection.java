/*
 * Reads frames on an executor task while a scheduled PingTask sends pings; both write through one
 * Writer whose synchronized methods keep each frame whole. Incoming pings are acknowledged, acks
 * of interval pings are counted, and GOAWAY or a read failure leads to close, which acts only once
 * and closes the socket.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The connection level of HTTP/2 over a socket: interval pings and their acks, GOAWAY on close.
 * Frames other than PING and GOAWAY are skipped.
 */
public final class Http2Connection {
    /**
     * Frame type codes and the ACK flag bit of HTTP/2 framing.
     */
    static final int TYPE_PING = 6;
    static final int TYPE_GOAWAY = 7;
    static final int FLAG_ACK = 1;
    /** payload1 of the pings that PingTask sends. */
    static final int INTERVAL_PING = 1;

    public final Socket socket;
    public final Writer writer;
    /**
     * Interval ping counters; the pong count changes only under this object's lock.
     */
    public long intervalPingsSent;
    public long intervalPongsReceived;
    public boolean isShutdown;

    public Http2Connection(Socket socket) throws IOException {
        this.socket = socket;
        this.writer = new Writer(socket.getOutputStream());
    }

    /** Starts reading frames on executor and, for an interval above 0, pinging every interval. */
    public void start(ScheduledExecutorService executor, long pingIntervalMillis) {
        // The reader runs as its own executor task, so start does not block on the socket.
        executor.execute(this::readFrames);
        if (pingIntervalMillis > 0) {
            long nanos = TimeUnit.MILLISECONDS.toNanos(pingIntervalMillis);
            // The interval is passed in nanoseconds, so 1000 ms becomes 1,000,000,000.
            new PingTask("http2 ping", this, nanos, 0).schedule(executor, nanos);
        }
    }

    public void readFrames() {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                // Each frame starts with a 9-byte header: a 24-bit length (bytes 00 00 08 give 8),
                // then type, flags and a 4-byte stream id that is read and dropped.
                int length = (in.readUnsignedByte() << 16) | in.readUnsignedShort();
                int type = in.readUnsignedByte();
                int flags = in.readUnsignedByte();
                in.readInt();
                // The payload is always read in full, even for skipped types, so the next read
                // starts at a frame boundary.
                byte[] payload = new byte[length];
                in.readFully(payload);
                if (type == TYPE_PING && length == 8) {
                    // Both halves are big-endian ints built from the eight payload bytes.
                    int payload1 = ((payload[0] & 0xff) << 24) | ((payload[1] & 0xff) << 16) | ((payload[2] & 0xff) << 8) | (payload[3] & 0xff);
                    int payload2 = ((payload[4] & 0xff) << 24) | ((payload[5] & 0xff) << 16) | ((payload[6] & 0xff) << 8) | (payload[7] & 0xff);
                    if ((flags & FLAG_ACK) == 0) {
                        // A ping from the peer is answered with an ACK echoing both halves.
                        writer.ping(payload1, payload2, true);
                    } else if (payload1 == INTERVAL_PING) {
                        synchronized (this) {
                            intervalPongsReceived++;
                        }
                    }
                } else if (type == TYPE_GOAWAY) {
                    // Returning after close ends the loop, so no further frames are consumed.
                    close(ErrorCode.NO_ERROR, ErrorCode.REFUSED_STREAM, null);
                    return;
                }
            }
        } catch (IOException e) {
            // End of stream lands here as well, since DataInputStream throws EOFException.
            close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
        }
    }

    /** Sends GOAWAY with connectionCode (once) and closes the socket. */
    public void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        synchronized (this) {
            // The flag is checked and set under the lock so only the first caller goes on; later
            // calls return at once.
            if (isShutdown) return;
            isShutdown = true;
        }
        try {
            // Write failures are swallowed so the socket still gets closed.
            writer.goAway(0, connectionCode);
        } catch (IOException ignored) {
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /** Writes frames; one frame at a time. */
    public static final class Writer {
        private final DataOutputStream out;

        Writer(OutputStream out) {
            this.out = new DataOutputStream(out);
        }

        /**
         * The stream id is always 0 since only connection-level frames are written; length 8
         * writes byte 00 then short 0008.
         */
        private void frameHeader(int length, int type, int flags) throws IOException {
            out.writeByte(length >>> 16);
            out.writeShort(length & 0xffff);
            out.writeByte(type);
            out.writeByte(flags);
            out.writeInt(0);
        }

        /**
         * Synchronized so acks from the reader and pings from PingTask never interleave their
         * bytes.
         */
        public synchronized void ping(int payload1, int payload2, boolean ack) throws IOException {
            frameHeader(8, TYPE_PING, ack ? FLAG_ACK : 0);
            out.writeInt(payload1);
            out.writeInt(payload2);
            out.flush();
        }

        public synchronized void goAway(int lastGoodStreamId, ErrorCode errorCode) throws IOException {
            frameHeader(8, TYPE_GOAWAY, 0);
            out.writeInt(lastGoodStreamId);
            // The 8-byte payload is the last good stream id followed by the error code's numeric
            // value.
            out.writeInt(errorCode.code);
            out.flush();
        }
    }
}
