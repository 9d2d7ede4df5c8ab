// Stand-in for the Android Auto library's PanModeListener: told when the driver enters or leaves pan mode.
package androidx.car.app.navigation.model;

public interface PanModeListener {
    void onPanModeChanged(boolean isInPanMode);
}
