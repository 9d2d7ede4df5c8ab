/*
 * Immutable pair of seek points; the constructor checks neither for null.
 */
package unnamed;

/** The seek points at or before (first) and after (second) a time; both the same for an exact one. */
public final class SeekPointPair {
    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPointPair(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }
}
