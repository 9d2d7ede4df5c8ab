/*
 * Ties the car map to its CarMapController and records the most recent reply sent back, each reply
 * overwriting the one before.
 */
package unnamed;

/** Link from the car map to its host (CarMapController). */
public final class Channel {
    public final CarMapController holder;

    public Channel(CarMapController holder) {
        this.holder = holder;
    }

    /** The last answer sent back over this channel to a platform message. */
    public Object lastReply;

    public void reply(Object reply) {
        lastReply = reply;
    }
}
