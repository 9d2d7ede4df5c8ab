/*
 * Creates a PlaylistBundle for each variant URL up front and fans each playlist error out to every
 * registered listener.
 */
package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tracks the playlists of an HLS stream: one bundle per variant URL, and the listeners told of
 * playlist errors (a PlaylistErrorHandler from the start, until the first primary playlist loads).
 */
public final class PlaylistTracker {
    /**
     * Copy-on-write iteration works on a snapshot, so a listener may unregister during
     * notification without breaking the loop.
     */
    public final CopyOnWriteArrayList<PlaylistListener> listeners = new CopyOnWriteArrayList<>();
    public final HashMap<Uri, PlaylistBundle> bundles = new HashMap<>();
    public final MultivariantPlaylist multivariantPlaylist;
    public Object primarySnapshot;

    public PlaylistTracker(MultivariantPlaylist multivariantPlaylist) {
        this.multivariantPlaylist = multivariantPlaylist;
        for (PlaylistVariant variant : multivariantPlaylist.variants) {
            // Variants that share a URL share one bundle, the later put replacing the earlier.
            bundles.put(variant.url, new PlaylistBundle(variant.url));
        }
        listeners.add(new PlaylistErrorHandler(this));
    }

    /** Tells every listener; true when any exclusion failed. */
    public boolean notifyPlaylistError(Uri uri, LongList errorInfo, boolean forceRetry) {
        boolean failed = false;
        for (PlaylistListener listener : listeners) {
            // The non-short-circuit OR tells every listener, even after one reports a failed
            // exclusion.
            failed |= listener.onPlaylistError(uri, errorInfo, forceRetry);
        }
        return failed;
    }
}
