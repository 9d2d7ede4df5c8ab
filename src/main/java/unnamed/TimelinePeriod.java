package unnamed;

/** A period of a timeline: its id, uid, window and duration. */
public final class TimelinePeriod {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
}
