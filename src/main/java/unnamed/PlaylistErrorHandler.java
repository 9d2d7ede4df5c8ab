/*
 * Reacts to playlist load errors for its tracker. While the tracker has no primary snapshot, it
 * counts the variants that are still excluded, asks the error policy for a fallback, and, if the
 * policy picks type 2, excludes the failed URL's bundle for the duration returned. It always
 * returns false; unregister removes it from the tracker's listeners.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.List;

public final class PlaylistErrorHandler implements PlaylistListener {
    public final PlaylistTracker owner;

    public PlaylistErrorHandler(PlaylistTracker tracker) {
        this.owner = tracker;
    }

    @Override
    public final void unregister() {
        this.owner.listeners.remove(this);
    }

    @Override
    public final boolean onPlaylistError(Uri uri, LongList errorInfo, boolean forceRetry) {
        PlaylistBundle failedBundle;
        PlaylistTracker tracker = this.owner;
        HashMap<Uri, PlaylistBundle> bundles = tracker.bundles;
        if (tracker.primarySnapshot == null) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            List<PlaylistVariant> variants = tracker.multivariantPlaylist.variants;
            int excludedCount = 0;
            // count variants that are still excluded
            for (int i = 0; i < variants.size(); i++) {
                PlaylistBundle bundle = bundles.get(variants.get(i).url);
                // A variant counts as excluded while the current time is before its exclusion end;
                // a variant with no bundle is not counted.
                if (bundle != null && elapsedRealtime < bundle.excludeUntilMs) {
                    excludedCount++;
                }
            }
            // The policy sees the total number of variants and how many are already excluded.
            FallbackOptions options = new FallbackOptions(1, 0, tracker.multivariantPlaylist.variants.size(), excludedCount);
            FallbackSelection selection = ErrorPolicyUtils.selectFallback(options, errorInfo);
            // The bundle is looked up only after the policy picks type 2, and a URL with no bundle
            // is skipped.
            if (selection != null && selection.type == 2 && (failedBundle = bundles.get(uri)) != null) {
                failedBundle.exclude(selection.exclusionDurationMs);
            }
        }
        return false;
    }
}
