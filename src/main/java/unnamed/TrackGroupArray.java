/*
 * Wraps the varargs array uncopied. get throws ArrayIndexOutOfBoundsException for indexes outside
 * 0 to length minus 1.
 */
package unnamed;

/** The track groups of a media period, in order. */
public final class TrackGroupArray {
    public final TrackGroupInfo[] groups;
    public final int length;

    public TrackGroupArray(TrackGroupInfo... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackGroupInfo get(int index) {
        return groups[index];
    }
}
