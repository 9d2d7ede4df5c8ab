package unnamed;

/** Handles the messages of a Flutter message channel. */
public interface ChannelHost {
    void handleAccessibilityMessage(Object message, ChannelMessageReply reply);
}
