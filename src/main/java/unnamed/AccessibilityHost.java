/*
 * A mutable holder for a single AccessibilityBridge reference, which starts null.
 */
package unnamed;

/** Holds the engine's accessibility bridge, once there is one. */
public class AccessibilityHost {
    public io.flutter.view.AccessibilityBridge bridge;
}
