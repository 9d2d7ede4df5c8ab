/*
 * Records one candidate track for selection: its renderer, group and track index, the parameters
 * and support flags, and the callback and selection index it was given.
 */
package unnamed;

/** One track of a group offered for selection, with its renderer's support flags. */
public final class TrackInfo {
    public final int rendererIndex;
    public final TrackGroupInfo group;
    public final int trackIndex;
    public final MediaPeriodContext format;
    public final SelectionParameters parameters;
    public final int support;
    public final boolean randomize;
    public final SelectorCallback callback;
    public final int selectionIndex;

    public TrackInfo(int rendererIndex, TrackGroupInfo group, int trackIndex, SelectionParameters parameters, int support,
                     boolean randomize, SelectorCallback callback, int selectionIndex) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        // The format is looked up once here, so trackIndex must lie within group.formats or
        // ArrayIndexOutOfBoundsException is thrown; for example, index 2 in a group of 3 formats
        // picks the third format.
        this.format = group.formats[trackIndex];
        this.parameters = parameters;
        this.support = support;
        this.randomize = randomize;
        this.callback = callback;
        this.selectionIndex = selectionIndex;
    }
}
