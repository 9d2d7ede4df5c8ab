/*
 * A Runnable that finishes the held activity after its transition. run ignores kind, so every kind
 * finishes the activity.
 */
package unnamed;

/** An activity action: kind 1 is the default back action (finish). */
public final class ActivityTask implements Runnable {
    public final LifecycleActivity activity;
    public final int kind;

    public ActivityTask(LifecycleActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.finishAfterTransition();
    }
}
