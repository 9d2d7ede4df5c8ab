/*
 * Checked exception a PlayerTarget throws when it can't handle a delivered message.
 */
package unnamed;

/** A playback error raised while handling a player message. */
public class PlaybackFailure extends Exception {
    public PlaybackFailure(String message) {
        super(message);
    }
}
