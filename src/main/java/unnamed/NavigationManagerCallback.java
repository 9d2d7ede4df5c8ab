/*
 * Holds the callback kind and navigator object given to the navigation manager, and answers an
 * auto-drive request only by logging it.
 */
package unnamed;

import android.util.Log;

/** The app's navigation callback set on the NavigationManager; navigator is the NavigationTripDispatcher. */
public final class NavigationManagerCallback {
    public final int kind;
    public final Object navigator;

    public NavigationManagerCallback(int kind, Object navigator) {
        this.kind = kind;
        this.navigator = navigator;
    }

    public void onAutoDriveEnabled() {
        // The app has no simulated drive; the trip comes from the phone.
        Log.i("CarApp.Nav", "auto drive requested");
    }
}
