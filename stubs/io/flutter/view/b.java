// Stand-in for the Flutter engine's accessibility bridge (shrunk member names as the app calls them); the engine side is not rebuilt.
package io.flutter.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public class b {
    public final View a;

    public b(View rootView) {
        this.a = rootView;
    }

    /** Builds an event of the given type for a node. */
    public AccessibilityEvent e(int nodeId, int eventType) {
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(a.getContext().getPackageName());
        event.setSource(a, nodeId);
        return event;
    }

    /** Sends an event through the root view's parent. */
    public void i(AccessibilityEvent event) {
        if (a.getParent() != null) {
            a.getParent().requestSendAccessibilityEvent(a, event);
        }
    }

    /** Performs a semantics action on a node: the engine is not here, so nothing is done. */
    public void h(int nodeId, int action) {
    }

    /** Hover handling: with no semantics tree, nothing is consumed. */
    public boolean f(MotionEvent event, boolean ignorePlatformViews) {
        return false;
    }

    /** An embedded view's accessibility event: sent on through the root view's parent. */
    public boolean a(View embeddedView, View child, AccessibilityEvent event) {
        return a.getParent() != null && a.getParent().requestSendAccessibilityEvent(embeddedView, event);
    }
}
