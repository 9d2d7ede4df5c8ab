/*
 * Holds the sources, the listener and a countdown that starts at the source count, so it starts at
 * 0 when there are no sources; tracks stays null until it is set.
 */
package unnamed;

/** A period merged from several sources: it is prepared once every source is, with their tracks in order. */
public final class MergedPeriod {
    public final TrackSource[] sources;
    public final MergedPeriodListener listener;
    public int pendingCount;
    public TrackGroupArray tracks;

    public MergedPeriod(MergedPeriodListener listener, TrackSource... sources) {
        this.listener = listener;
        this.sources = sources;
        this.pendingCount = sources.length;
    }
}
