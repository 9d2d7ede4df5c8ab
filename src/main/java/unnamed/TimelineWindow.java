/*
 * Mutable holder of a window uid and a duration, which are null and 0 until set.
 */
package unnamed;

/** A window of a timeline: its uid and duration. */
public final class TimelineWindow {
    public Object uid;
    public long durationUs;
}
