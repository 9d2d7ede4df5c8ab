/*
 * Implementations map a time to the index of an event.
 */
package unnamed;

/** Finds the index of a subtitle's next event after a time (-1 for none). */
public interface SubtitleEventSeeker {
    int getNextEventTimeIndex(long timeUs);
}
