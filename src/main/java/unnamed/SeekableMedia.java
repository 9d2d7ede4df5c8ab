/*
 * Contract reporting duration, seekability, and the seek points around a time.
 */
package unnamed;

/** Maps a time to the positions to seek to. */
public interface SeekableMedia {
    long getDurationUs();

    boolean isSeekable();

    SeekPointPair getSeekPoints(long timeUs);
}
