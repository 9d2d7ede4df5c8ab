/*
 * Callback for playlist load errors, with a way to unregister from its source.
 */
package unnamed;

import android.net.Uri;

/** Hears of playlist load errors. */
public interface PlaylistListener {
    void unregister();

    /** true when excluding the playlist failed. */
    boolean onPlaylistError(Uri uri, LongList errorInfo, boolean forceRetry);
}
