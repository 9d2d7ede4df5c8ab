// Stand-in for the Flutter engine's platform-views controller (shrunk name): h(boolean) toggles its state.
package io.flutter.plugin.platform;

public class c {
    public boolean enabled;

    public void h(boolean value) {
        enabled = value;
    }
}
