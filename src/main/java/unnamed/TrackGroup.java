package unnamed;

/** A period merged from several sources: it is prepared once every source is, with their tracks in order. */
public final class TrackGroup {
    public final TrackSource[] sources;
    public final TrackGroupListener listener;
    public int pendingCount;
    public CompositeTrack tracks;

    public TrackGroup(TrackGroupListener listener, TrackSource... sources) {
        this.listener = listener;
        this.sources = sources;
        this.pendingCount = sources.length;
    }
}
