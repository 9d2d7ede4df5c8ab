/*
 * Immutable counts, set once in the constructor, of the locations and tracks that exist and how
 * many of each are already excluded.
 */
package unnamed;

/** How many locations and tracks there are to fall back to, and how many are excluded. */
public final class FallbackOptions {
    public final int numberOfLocations;
    public final int numberOfExcludedLocations;
    public final int numberOfTracks;
    public final int numberOfExcludedTracks;

    public FallbackOptions(int numberOfLocations, int numberOfExcludedLocations, int numberOfTracks, int numberOfExcludedTracks) {
        this.numberOfLocations = numberOfLocations;
        this.numberOfExcludedLocations = numberOfExcludedLocations;
        this.numberOfTracks = numberOfTracks;
        this.numberOfExcludedTracks = numberOfExcludedTracks;
    }
}
