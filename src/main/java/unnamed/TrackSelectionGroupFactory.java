/*
 * Builds one TrackInfo per track in a group. They all share one SelectorCallback, the factory's
 * parameters and randomize flag, and the selection index that trackIndices holds for the renderer.
 */
package unnamed;

public final class TrackSelectionGroupFactory implements TrackInfoFactory {
    public final TrackSelectionHost host;
    public final SelectionParameters parameters;
    public final boolean randomize;
    public final int[] trackIndices;

    public TrackSelectionGroupFactory(TrackSelectionHost host, SelectionParameters parameters, boolean randomize, int[] trackIndices) {
        this.host = host;
        this.parameters = parameters;
        this.randomize = randomize;
        this.trackIndices = trackIndices;
    }

    @Override
    public final ReadOnlyList createSelection(int rendererIndex, TrackGroupInfo group, int[] support) {
        SelectorCallback callback = new SelectorCallback(this.host);
        // rendererIndex must lie within trackIndices, and support needs an entry for every track
        // in the group.
        int selectionIndex = this.trackIndices[rendererIndex];
        ReadOnlyListBuilder builder = ReadOnlyList.builder();
        for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
            builder.add(new TrackInfo(rendererIndex, group, trackIndex, this.parameters, support[trackIndex], this.randomize, callback, selectionIndex));
        }
        return builder.build();
    }
}
