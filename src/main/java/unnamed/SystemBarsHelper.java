/*
 * Sets or clears the light status bar or light navigation bar flag; the constant limits the change
 * to that flag, and mask gives its new value.
 */
package unnamed;

import android.view.WindowInsetsController;

public abstract class SystemBarsHelper {

    /**
     * Passing APPEARANCE_LIGHT_STATUS_BARS as mask turns the flag on; passing 0 turns it off.
     */
    public static void setLightStatusBars(WindowInsetsController controller, int mask) {
        controller.setSystemBarsAppearance(mask, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setLightNavigationBars(WindowInsetsController controller, int mask) {
        controller.setSystemBarsAppearance(mask, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
