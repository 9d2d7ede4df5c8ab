/*
 * Single-method target that takes tasks to run for a channel.
 */
package unnamed;

/** Where a channel's messages are handled. */
public interface HandlerQueue {
    void dispatch(Runnable task);
}
