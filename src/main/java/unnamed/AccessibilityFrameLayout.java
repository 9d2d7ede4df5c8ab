/*
 * A FrameLayout that wraps an embedded view. Accessibility events raised by its children go to the
 * Flutter accessibility bridge held by an AccessibilityHost, which is told the events come from
 * that embedded view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

public final class AccessibilityFrameLayout extends FrameLayout {
  public final AccessibilityHost accessibilityHost;
  public final View embeddedView;

  public AccessibilityFrameLayout(
          Context context,
          AccessibilityHost accessibilityHost,
          View embeddedView) {
    super(context);
    this.accessibilityHost = accessibilityHost;
    this.embeddedView = embeddedView;
  }

  @Override
  public final boolean requestSendAccessibilityEvent(
      View child, AccessibilityEvent accessibilityEvent) {
    io.flutter.view.AccessibilityBridge bridge = this.accessibilityHost.bridge;
    // If the host has no bridge yet, the event is dropped, and false reports that it was not sent.
    if (bridge == null) {
      return false;
    }
    return bridge.externalViewRequestSendAccessibilityEvent(this.embeddedView, child, accessibilityEvent);
  }
}
