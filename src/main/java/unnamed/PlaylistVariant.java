/*
 * Immutable holder for one variant's playlist URL, the key PlaylistTracker uses for bundles.
 */
package unnamed;

import android.net.Uri;

/** A variant stream of a multivariant playlist. */
public final class PlaylistVariant {
    public final Uri url;

    public PlaylistVariant(Uri url) {
        this.url = url;
    }
}
