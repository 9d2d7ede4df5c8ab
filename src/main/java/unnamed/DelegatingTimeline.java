/*
 * Forwards every MediaTimeline query to a wrapped timeline, so a subclass changes only what it
 * overrides. Counts, window navigation and the first and last window lookups are final, so they
 * always match the delegate. indexOfPeriod, period, uidOfPeriod and window can still be overridden
 * by subclasses that remap periods or windows.
 */
package unnamed;

public abstract class DelegatingTimeline extends MediaTimeline {
    /**
     * Set once in the constructor and read by every forwarded call, so if it is null, each query
     * throws NullPointerException.
     */
    public final MediaTimeline delegate;

    public DelegatingTimeline(MediaTimeline timeline) {
        this.delegate = timeline;
    }

    @Override
    public final int firstWindowIndex(boolean shuffleEnabled) {
        return this.delegate.firstWindowIndex(shuffleEnabled);
    }

    @Override
    public int indexOfPeriod(Object uid) {
        return this.delegate.indexOfPeriod(uid);
    }

    @Override
    public final int lastWindowIndex(boolean shuffleEnabled) {
        return this.delegate.lastWindowIndex(shuffleEnabled);
    }

    @Override
    public final int nextWindowIndex(int windowIndex, int repeatMode, boolean shuffleEnabled) {
        return this.delegate.nextWindowIndex(windowIndex, repeatMode, shuffleEnabled);
    }

    @Override
    public TimelinePeriod period(int periodIndex, TimelinePeriod period, boolean setIds) {
        // Hands the caller's period object through and returns whatever the delegate returns for
        // it.
        return this.delegate.period(periodIndex, period, setIds);
    }

    @Override
    public final int periodCount() {
        return this.delegate.periodCount();
    }

    @Override
    public final int previousWindowIndex(int windowIndex, int repeatMode, boolean shuffleEnabled) {
        return this.delegate.previousWindowIndex(windowIndex, repeatMode, shuffleEnabled);
    }

    @Override
    public Object uidOfPeriod(int periodIndex) {
        return this.delegate.uidOfPeriod(periodIndex);
    }

    @Override
    public TimelineWindow window(int windowIndex, TimelineWindow window, long positionOffset) {
        return this.delegate.window(windowIndex, window, positionOffset);
    }

    @Override
    public final int windowCount() {
        return this.delegate.windowCount();
    }
}
