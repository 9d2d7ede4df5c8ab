/*
 * Lifecycle observer that, on ON_CREATE, hands the activity's OnBackInvokedDispatcher to the back
 * dispatcher so that window back events reach BackDispatcher.onBackPressed.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Hooks the back dispatcher to the activity's window once it is created. */
public final class BackDispatcherObserver implements LifecycleEventObserver {
    public final BackDispatcher dispatcher;
    public final LifecycleActivity activity;

    public BackDispatcherObserver(BackDispatcher dispatcher, LifecycleActivity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every other lifecycle event is ignored, so registration happens once per ON_CREATE.
        if (event == Lifecycle.Event.ON_CREATE) {
            dispatcher.setInvoker(activity.getOnBackInvokedDispatcher());
        }
    }
}
