/*
 * tracks stays null until the source is prepared, and assertPrepared throws IllegalStateException
 * before that point.
 */
package unnamed;

/** One source period of a merged period; its tracks are set once it is prepared. */
public class TrackSource extends PendingCallback {
    public TrackGroupArray tracks;

    public void assertPrepared() {
        if (tracks == null) {
            throw new IllegalStateException();
        }
    }
}
