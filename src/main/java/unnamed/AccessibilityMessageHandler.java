/*
 * A single-method callback that receives each message together with the reply object to answer
 * through.
 */
package unnamed;

/** Handles the messages of the Flutter accessibility channel. */
public interface AccessibilityMessageHandler {
    void handleAccessibilityMessage(Object message, ChannelMessageReply reply);
}
