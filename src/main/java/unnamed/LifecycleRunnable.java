/*
 * A Runnable that registers (kind 0) or unregisters (any other kind) a callback with Mapbox
 * LifecycleUtils for a given context and looper, so either action can run later as a task.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.mapbox.common.LifecycleUtils;

public final class LifecycleRunnable implements Runnable {

    public final int kind;
    public final Context context;
    public final Looper looper;
    public final SingleArgFunction callback;

    public LifecycleRunnable(Context context, Looper looper, SingleArgFunction callback, int kind) {
        this.kind = kind;
        this.context = context;
        this.looper = looper;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Only 0 registers, so kinds such as 1 or -1 both unregister.
        switch (kind) {
            case 0:
                LifecycleUtils.register(context, looper, callback);
                break;
            default:
                LifecycleUtils.unregister(context, looper, callback);
                break;
        }
    }
}
