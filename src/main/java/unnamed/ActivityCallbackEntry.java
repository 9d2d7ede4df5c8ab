/*
 * Pairs a layout consumer with the activity it watches and the executor it runs on. accept records
 * the info on the calling thread, then hands delivery to the executor.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.Executor;

/** One registered layout callback: its activity, where it runs, and the last info it got. */
public final class ActivityCallbackEntry {
    public final Activity activity;
    public final Executor executor;
    public final ValueConsumer consumer;
    public LayoutInfo lastLayoutInfo;

    public ActivityCallbackEntry(Activity activity, Executor executor, ValueConsumer consumer) {
        this.activity = activity;
        this.executor = executor;
        this.consumer = consumer;
    }

    public void accept(LayoutInfo info) {
        // Stored before posting, so lastLayoutInfo already holds the new value while delivery is
        // still pending.
        lastLayoutInfo = info;
        executor.execute(() -> consumer.accept(info));
    }
}
