/*
 * Runs an action once, on the view's first draw after the listener is constructed.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/** Runs an action on the view's first draw, then removes itself (after the draw pass). */
public final class OneShotDrawListener implements ViewTreeObserver.OnDrawListener {
    public final View view;
    public final Runnable action;
    public boolean done;

    public OneShotDrawListener(View view, Runnable action) {
        this.view = view;
        this.action = action;
        view.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override
    public void onDraw() {
        if (done) return;
        done = true;
        action.run();
        // A listener may not remove itself inside onDraw, so its removal is posted; done stops
        // draws that happen before that runs.
        view.post(new ActionRunnable(9, this));
    }
}
