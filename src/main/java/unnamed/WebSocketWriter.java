/*
 * Writes one masked control frame per call: FIN plus opcode, mask bit plus length, four fresh
 * random mask bytes, then the payload XORed with them, all flushed together. The method is
 * synchronized, so two calls never interleave their frames.
 */
package unnamed;

import java.io.IOException;
import java.util.Random;

/** Writes client WebSocket frames, masked with a fresh key each (RFC 6455). */
public final class WebSocketWriter {
    public final BufferedDataSink sink;
    private final Random random;

    public WebSocketWriter(BufferedDataSink sink, Random random) {
        this.sink = sink;
        this.random = random;
    }

    /** Writes a control frame (ping 9, pong 10, close 8); its payload is at most 125 bytes. */
    public synchronized void writeControlFrame(int opcode, ByteString payload) throws IOException {
        int length = payload.size();
        if (length > 125) throw new IllegalArgumentException("Payload size must be less than or equal to 125");
        byte[] mask = new byte[4];
        random.nextBytes(mask);
        Buffer buffer = sink.buffer;
        buffer.writeByte(0x80 | opcode);
        // Lengths up to 125 fit the 7-bit length field with no extended length, so 5 bytes, for
        // example, gives the byte 0x85.
        buffer.writeByte(0x80 | length);
        buffer.write(mask, 0, 4);
        byte[] masked = payload.toByteArray();
        for (int i = 0; i < length; i++) masked[i] ^= mask[i % 4];
        buffer.write(masked, 0, length);
        sink.flush();
    }
}
