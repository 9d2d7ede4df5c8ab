/*
 * One-shot listener that waits for the decor view to attach, then registers the activity under its
 * window token.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** Registers an activity with the backend once its decor view is attached and has a window token. */
public final class DecorViewAttachListener implements View.OnAttachStateChangeListener {
    public final WindowBackendAdapter backend;
    public final Activity activity;

    public DecorViewAttachListener(WindowBackendAdapter backend, Activity activity) {
        this.backend = backend;
        this.activity = activity;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // The listener is removed before registering, so a later reattach never registers the
        // activity a second time.
        view.removeOnAttachStateChangeListener(this);
        backend.registerActivity(activity.getWindow().getAttributes().token, activity);
    }

    /**
     * Detach needs no action, because the listener is gone after the first attach.
     */
    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
