/*
 * Runnable that registers a BackDispatcherObserver on the activity's lifecycle when it runs.
 */
package unnamed;

/** Work posted to the main thread: kind 6 adds the back dispatcher's lifecycle observer. */
public final class PostedTask implements Runnable {
    public final LifecycleActivity activity;
    public final int kind;
    public final Object value;

    public PostedTask(LifecycleActivity activity, int kind, Object value) {
        this.activity = activity;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        // value is cast to BackDispatcher whatever the kind, so every posted task must carry one.
        activity.lifecycle.addObserver(new BackDispatcherObserver((BackDispatcher) value, activity));
    }
}
