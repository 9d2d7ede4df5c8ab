/*
 * Callback interface: one binary message comes in and is answered through the given reply.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Handles the binary messages of one channel. */
public interface BinaryMessageHandler {
    void onMessage(ByteBuffer message, PlatformMessageReply reply);
}
