/*
 * Subclasses supply the window and period counts and lookups. The base class derives navigation
 * from windowCount alone and ignores shuffleEnabled, so windows run from 0 to count-1.
 */
package unnamed;

/**
 * Windows and periods of the media. Window order follows the index; repeat modes are 0 off,
 * 1 one (stay on the window) and 2 all (wrap around).
 */
public abstract class MediaTimeline {
    public abstract int windowCount();

    public abstract int periodCount();

    public abstract TimelineWindow window(int windowIndex, TimelineWindow window, long positionOffset);

    public abstract TimelinePeriod period(int periodIndex, TimelinePeriod period, boolean setIds);

    public abstract int indexOfPeriod(Object uid);

    public abstract Object uidOfPeriod(int periodIndex);

    /** -1 when there is no window. */
    public int firstWindowIndex(boolean shuffleEnabled) {
        return windowCount() == 0 ? -1 : 0;
    }

    public int lastWindowIndex(boolean shuffleEnabled) {
        // Gives -1 for an empty timeline, matching firstWindowIndex.
        return windowCount() - 1;
    }

    public int nextWindowIndex(int windowIndex, int repeatMode, boolean shuffleEnabled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        // At the last window, repeat all wraps to the first (with 3 windows, 2 goes to 0), while
        // repeat off gives -1.
        if (windowIndex == lastWindowIndex(shuffleEnabled)) {
            return repeatMode == 2 ? firstWindowIndex(shuffleEnabled) : -1;
        }
        return windowIndex + 1;
    }

    public int previousWindowIndex(int windowIndex, int repeatMode, boolean shuffleEnabled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        // Mirrors nextWindowIndex: with 3 windows and repeat all, 0 goes back to 2.
        if (windowIndex == firstWindowIndex(shuffleEnabled)) {
            return repeatMode == 2 ? lastWindowIndex(shuffleEnabled) : -1;
        }
        return windowIndex - 1;
    }
}
