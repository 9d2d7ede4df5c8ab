// Stand-in for the Flutter engine's accessibility bridge, with the members the app calls; the engine side is not rebuilt.
package io.flutter.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public class AccessibilityBridge {
    public final View rootAccessibilityView;

    public AccessibilityBridge(View rootView) {
        this.rootAccessibilityView = rootView;
    }

    /** Builds an event of the given type for a node. */
    public AccessibilityEvent obtainAccessibilityEvent(int nodeId, int eventType) {
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(rootAccessibilityView.getContext().getPackageName());
        event.setSource(rootAccessibilityView, nodeId);
        return event;
    }

    /** Sends an event through the root view's parent. */
    public void sendAccessibilityEvent(AccessibilityEvent event) {
        // Sent whenever a parent exists; Flutter's bridge first returns when the system
        // accessibility manager is disabled.
        if (rootAccessibilityView.getParent() != null) {
            rootAccessibilityView.getParent().requestSendAccessibilityEvent(rootAccessibilityView, event);
        }
    }

    /** Sends an event of the given type for a node: the engine is not here, so nothing is sent. */
    public void sendAccessibilityEvent(int nodeId, int eventType) {
    }

    /** Hover handling: with no semantics tree, nothing is consumed. */
    public boolean onAccessibilityHoverEvent(MotionEvent event, boolean ignorePlatformViews) {
        return false;
    }

    /** An embedded view's accessibility event: sent on through the root view's parent. */
    public boolean externalViewRequestSendAccessibilityEvent(View embeddedView, View child, AccessibilityEvent event) {
        // The event goes out unchanged here; Flutter's bridge first maps it through its
        // embedded-view helper onto a virtual node.
        return rootAccessibilityView.getParent() != null && rootAccessibilityView.getParent().requestSendAccessibilityEvent(embeddedView, event);
    }
}
