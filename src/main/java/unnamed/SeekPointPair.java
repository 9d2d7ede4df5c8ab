package unnamed;

/** The seek points at or before (first) and after (second) a time; both the same for an exact one. */
public final class SeekPointPair {
    public final TimeRange first;
    public final TimeRange second;

    public SeekPointPair(TimeRange first, TimeRange second) {
        this.first = first;
        this.second = second;
    }
}
