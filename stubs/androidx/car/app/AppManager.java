// Stand-in for the Android Auto library's AppManager: the car service that talks to the host's "app" interface.
package androidx.car.app;

import unnamed.ServiceRef;

public class AppManager implements ServiceRef {
    public final HostDispatcher hostDispatcher;

    /** The app's map surface callback, told by the host about its surface and gestures. */
    public SurfaceCallback surfaceCallback;

    public AppManager(HostDispatcher host) {
        this.hostDispatcher = host;
    }

    /**
     * Only stores the callback; the library's AppManager passes it on to the host.
     */
    public void setSurfaceCallback(SurfaceCallback callback) {
        surfaceCallback = callback;
    }
}
