// Stand-in for the Android Auto library's NavigationManager: the navigation car service.
package androidx.car.app.navigation;

import java.util.concurrent.Executor;

import androidx.car.app.HostDispatcher;
import unnamed.NavigationManagerCallback;
import unnamed.ServiceRef;
import unnamed.TaskRunnable;

public class NavigationManager implements ServiceRef {
    /// The host dispatcher.
    public final HostDispatcher hostDispatcher;
    /// The app's navigation callback and the executor it runs on.
    public NavigationManagerCallback callback;
    public Executor callbackExecutor;
    /// True between navigationStarted and navigationEnded.
    public boolean navigating;
    /// True once the host asked for auto drive.
    public boolean autoDriveEnabled;

    public NavigationManager(HostDispatcher host) {
        this.hostDispatcher = host;
    }

    /// Tells the callback that auto drive is on.
    public void onAutoDriveEnabled() {
        NavigationManagerCallback callback = this.callback;
        if (callback != null) {
            callbackExecutor.execute(callback::onAutoDriveEnabled);
        }
    }

    /// The host asks to stop navigation: the trip ends on the callback's executor.
    public void onStopNavigation() {
        if (callback == null) {
            return;
        }
        navigating = false;
        callbackExecutor.execute(new TaskRunnable(26, this));
    }
}
