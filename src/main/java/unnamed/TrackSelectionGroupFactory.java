package unnamed;

public final class TrackSelectionGroupFactory implements TrackInfoFactory {
    public final TrackSelectionHost bandwidth;
    public final SelectionParameters config;
    public final boolean randomize;
    public final int[] trackIndices;

    public TrackSelectionGroupFactory(TrackSelectionHost bandwidth, SelectionParameters config, boolean randomize, int[] trackIndices) {
        this.bandwidth = bandwidth;
        this.config = config;
        this.randomize = randomize;
        this.trackIndices = trackIndices;
    }

    @Override
    public final ReadOnlyList createSelection(int i, TrackGroupInfo group, int[] support) {
        TrackSelectionHost host = this.bandwidth;
        SelectorCallback callback = new SelectorCallback(host);
        int i2 = this.trackIndices[i];
        ReadOnlyListBuilder builder = ReadOnlyList.builder();
        for (int i3 = 0; i3 < group.length; i3++) {
            int i4 = support[i3];
            SelectionParameters parameters = this.config;
            boolean z = this.randomize;
            builder.add(new TrackInfo(i, group, i3, parameters, i4, z, callback, i2));
        }
        return builder.build();
    }
}
