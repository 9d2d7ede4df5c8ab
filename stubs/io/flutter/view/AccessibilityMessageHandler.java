// Stand-in for the Flutter engine's accessibility channel delegate: holds the bridge.
package io.flutter.view;

public class AccessibilityMessageHandler {
    public final AccessibilityBridge bridge;

    public AccessibilityMessageHandler(AccessibilityBridge bridge) {
        this.bridge = bridge;
    }
}
