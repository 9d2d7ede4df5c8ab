/*
 * Sets the target's trimRequested flag when the system reports TRIM_MEMORY_COMPLETE on API level
 * 29 or higher. Other levels, and older platform releases, are ignored.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.os.Build;

public final class TrimMemoryListener implements TrimMemoryCallback {
    public final MemoryTrimTarget target;

    public TrimMemoryListener(MemoryTrimTarget target) {
        this.target = target;
    }

    @Override
    public void onTrimMemory(int level) {
        if (level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE && Build.VERSION.SDK_INT >= 29) {
            this.target.trimRequested = true;
        }
    }
}
