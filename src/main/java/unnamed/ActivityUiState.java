/*
 * Tracks one activity's system-UI visibility flags and its last overlay style, and writes both to
 * the activity's window. updateSystemUi sets the flags on the decor view, then replays the stored
 * style, so a single call reapplies both. applyStyle leaves any bar setting that is null in the
 * style as it is.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowInsetsController;

/** The platform plugin's window state: the visible system overlays and the overlay style. */
public final class ActivityUiState {
    public final Activity activity;
    public boolean edgeToEdge;
    public int systemUiFlags = 1280;
    public SystemOverlayStyle overlayStyle;

    public ActivityUiState(Activity activity) {
        this.activity = activity;
    }

    public void updateSystemUi() {
        activity.getWindow().getDecorView().setSystemUiVisibility(systemUiFlags);
        // This is null until applyStyle first runs, so an earlier call sets the flags only.
        if (overlayStyle != null) {
            applyStyle(overlayStyle);
        }
    }

    /** Applies the bar colors and, on API 30+, the light-bar appearance; unset parts stay. */
    public void applyStyle(SystemOverlayStyle style) {
        Window window = activity.getWindow();
        if (style.statusBarColor != null) {
            window.setStatusBarColor(style.statusBarColor);
        }
        if (style.navigationBarColor != null) {
            window.setNavigationBarColor(style.navigationBarColor);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            // getInsetsController can return null, and then neither light-bar setting is touched.
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null && style.lightStatusBars != null) {
                // Passing true sets the light-status appearance bit, and false passes 0.
                SystemBarsHelper.setLightStatusBars(controller,
                        style.lightStatusBars ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0);
            }
            if (controller != null && style.lightNavigationBars != null) {
                SystemBarsHelper.setLightNavigationBars(controller,
                        style.lightNavigationBars ? WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS : 0);
            }
        }
        // The whole style replaces the saved one, so a later updateSystemUi replays only this
        // style's non-null parts.
        overlayStyle = style;
    }
}
