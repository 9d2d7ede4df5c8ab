/*
 * Holds the variant list of a parsed HLS multivariant playlist, stored as given without copying.
 */
package unnamed;

import java.util.List;

/** An HLS multivariant playlist: its variants. */
public final class MultivariantPlaylist {
    public final List<PlaylistVariant> variants;

    public MultivariantPlaylist(List<PlaylistVariant> variants) {
        this.variants = variants;
    }
}
