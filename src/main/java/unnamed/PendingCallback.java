package unnamed;

/** A callback waiting to be run; in the media role, the base of a merged period's sources. */
public class PendingCallback {
    /** Work waiting to run once (TaskRunnable kind 6 runs and then clears it). */
    public Runnable pending;
}
