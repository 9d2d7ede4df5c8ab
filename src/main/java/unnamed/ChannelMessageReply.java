/*
 * Callback through which one channel message's answer is sent back.
 */
package unnamed;

/** The reply to one channel message. */
public interface ChannelMessageReply {
    void reply(Object reply);
}
