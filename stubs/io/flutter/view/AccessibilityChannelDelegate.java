// Stand-in for the Flutter engine's accessibility channel delegate: holds the bridge.
package io.flutter.view;

public class AccessibilityChannelDelegate {
    public final AccessibilityBridge bridge;

    public AccessibilityChannelDelegate(AccessibilityBridge bridge) {
        this.bridge = bridge;
    }
}
