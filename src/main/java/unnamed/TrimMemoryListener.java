package unnamed;

import android.os.Build;

public final class TrimMemoryListener implements TrimMemoryCallback {
    public final MemoryTrimTarget target;

    public TrimMemoryListener(MemoryTrimTarget target) {
        this.target = target;
    }

    /**
     * Only sets the flag; the event is ignored below API 29.
     */
    @Override
    public void onTrimMemory(int i) {
        // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE
        if (i == 80 && Build.VERSION.SDK_INT >= 29) {
            this.target.trimRequested = true;
        }
    }
}
