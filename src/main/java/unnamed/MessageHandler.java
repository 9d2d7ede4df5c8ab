/*
 * Receives a decoded message together with the channel used for the answer.
 */
package unnamed;

/** Handles one incoming platform message and answers through the channel. */
public interface MessageHandler {
    void onMessage(Object message, Channel channel);
}
