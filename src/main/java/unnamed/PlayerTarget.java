/*
 * Takes a player message by type and data, throwing PlaybackFailure when handling fails.
 */
package unnamed;

/** Receives player messages. */
public interface PlayerTarget {
    void deliver(int type, Object data) throws PlaybackFailure;
}
