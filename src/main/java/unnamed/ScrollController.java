/*
 * Drives edge auto-scroll. start sets the velocity and the reset and cancel flags, and posts a
 * frame runnable only when none is running. shouldAnimate tells whether the list can still scroll
 * in the velocity's direction.
 */
package unnamed;

import android.widget.ListView;

/** Auto-scrolls a list while a drag holds near its edge (one ActionRunnable kind 1 per frame). */
public final class ScrollController {
    public final TouchView view;
    public final ListView listView;
    public final AutoScroller scroller = new AutoScroller();
    public boolean animating, needsReset, needsCancel;

    public ScrollController(TouchView view) {
        this.view = view;
        // The TouchView is itself the ListView, stored under both types.
        this.listView = view;
    }

    /** Starts scrolling at velocity px/ms (negative = up). */
    public void start(float velocity) {
        scroller.velocity = velocity;
        needsReset = true;
        needsCancel = true;
        if (!animating) {
            animating = true;
            view.postOnAnimation(new ActionRunnable(1, this));
        }
    }

    public boolean shouldAnimate() {
        return scroller.velocity != 0 && listView.canScrollList(scroller.velocity > 0 ? 1 : -1);
    }
}
