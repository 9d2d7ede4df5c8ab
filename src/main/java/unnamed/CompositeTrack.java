package unnamed;

/** The track groups of a media period, in order. */
public final class CompositeTrack {
    public final TrackGroupInfo[] groups;
    public final int length;

    public CompositeTrack(TrackGroupInfo... groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackGroupInfo get(int index) {
        return groups[index];
    }
}
