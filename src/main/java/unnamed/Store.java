/*
 * A mutable holder; channel stays null until a caller assigns it.
 */
package unnamed;

/** What the car map keeps for its session: the channel to the car map host. */
public final class Store {
    public Channel channel;
}
