/*
 * Callers iterate over the indexes below getEventTimeCount.
 */
package unnamed;

/** The event times of a subtitle: how many there are, and each one's time. */
public interface SubtitleEventTimes {
    int getEventTimeCount();

    long getEventTime(int index);
}
