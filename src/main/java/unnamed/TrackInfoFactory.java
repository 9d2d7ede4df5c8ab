/*
 * Called once per renderer track group with that group's per-track support flags, and returns the
 * list built from them.
 */
package unnamed;

/** Makes the track infos of one renderer's track group. */
public interface TrackInfoFactory {
    ReadOnlyList createSelection(int rendererIndex, TrackGroupInfo group, int[] support);
}
