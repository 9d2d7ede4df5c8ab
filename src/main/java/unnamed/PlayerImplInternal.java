/*
 * Posts each PendingPlayerMessage as a TaskRunnable on the message's own handler thread.
 */
package unnamed;

/** The player's internal side: sends each message to its target's thread. */
public final class PlayerImplInternal {
    public void sendMessage(PendingPlayerMessage message) {
        message.handler.post(new TaskRunnable(this, message));
    }
}
