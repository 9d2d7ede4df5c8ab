/*
 * Per-playlist record of a URL and its exclusion deadline.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;

/** Load state of one media playlist, excluded until excludeUntilMs (elapsed realtime). */
public final class PlaylistBundle {
    public final Uri url;
    public long excludeUntilMs;

    public PlaylistBundle(Uri url) {
        this.url = url;
    }

    public void exclude(long durationMs) {
        // The deadline uses elapsed realtime, so wall-clock changes don't move it; a later call
        // replaces the earlier deadline.
        excludeUntilMs = SystemClock.elapsedRealtime() + durationMs;
    }
}
