/*
 * Declares how a consumer is registered for a context with an executor, and later unregistered by
 * that same consumer.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** Registers per-activity window-layout callbacks. */
public interface WindowLayoutListener {
    void registerActivityCallback(Context context, Executor executor, ValueConsumer consumer);

    void unregisterActivityCallback(ValueConsumer consumer);
}
