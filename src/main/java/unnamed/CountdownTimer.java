/*
 * Shared countdown state: the remaining steps, a cancel flag, a stored failure and how many times
 * onFinish ran, with a lock object for callers to synchronize on.
 */
package unnamed;

/** Counts down one step per TaskRunnable kind 1 run and finishes at 0, unless cancelled. */
public class CountdownTimer {
    public final Object lock = new Object();
    public long remaining;
    public boolean cancelled;
    public Throwable failure;
    public int finishCount;

    public CountdownTimer(long remaining) {
        this.remaining = remaining;
    }

    public void onFinish() {
        finishCount++;
    }
}
