/*
 * Immutable back-reference from a track info to its TrackSelectionHost.
 */
package unnamed;

/** Links a track info back to its selector. */
public final class SelectorCallback {
    public final TrackSelectionHost host;

    public SelectorCallback(TrackSelectionHost host) {
        this.host = host;
    }
}
