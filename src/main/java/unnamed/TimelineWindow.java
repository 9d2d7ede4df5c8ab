package unnamed;

/** A window of a timeline: its uid, duration and default start position. */
public final class TimelineWindow {
    public Object uid;
    public long durationUs;
    public long defaultPositionUs;
}
