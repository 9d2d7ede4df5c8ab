/*
 * Sends binary messages on named channels, with or without a reply callback, and registers a
 * handler per channel that can optionally run on a HandlerQueue.
 */
package unnamed;

import java.nio.ByteBuffer;

/** The engine's binary messenger to the Dart side (the DartExecutor's). */
public interface MessageExecutor {
    void sendMessage(String channel, ByteBuffer message);

    void sendMessageWithReply(String channel, ByteBuffer message, PlatformMessageReply reply);

    void setMessageHandler(String channel, BinaryMessageHandler handler, HandlerQueue queue);

    void setHandler(String channel, BinaryMessageHandler handler);
}
