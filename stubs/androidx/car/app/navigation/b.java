// Stand-in for the Android Auto library's NavigationManager (shrunk name navigation.b): the navigation car service.
package androidx.car.app.navigation;

import java.util.concurrent.Executor;

import androidx.car.app.HostDispatcher;
import unnamed.NavigationManagerCallback;
import unnamed.ServiceRef;
import unnamed.TaskRunnable;

public class b implements ServiceRef {
    /// The host dispatcher.
    public final HostDispatcher b;
    /// The app's navigation callback and the executor it runs on.
    public NavigationManagerCallback c;
    public Executor d;
    /// True between navigationStarted and navigationEnded.
    public boolean e;
    /// True once the host asked for auto drive.
    public boolean f;

    public b(HostDispatcher host) {
        this.b = host;
    }

    /// Tells the callback that auto drive is on.
    public void a() {
        NavigationManagerCallback callback = c;
        if (callback != null) {
            d.execute(callback::onAutoDriveEnabled);
        }
    }

    /// The host asks to stop navigation: the trip ends on the callback's executor.
    public void onStopNavigation() {
        if (c == null) {
            return;
        }
        e = false;
        d.execute(new TaskRunnable(26, this));
    }
}
