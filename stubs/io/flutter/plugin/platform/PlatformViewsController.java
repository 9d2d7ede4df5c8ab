// Stand-in for the Flutter engine's PlatformViewsController: setEnabled(boolean) toggles its state.
package io.flutter.plugin.platform;

public class PlatformViewsController {
    public boolean enabled;

    public void setEnabled(boolean value) {
        enabled = value;
    }
}
