/*
 * Wraps one call to the car host's navigation interface, picked by kind, so it can be run later
 * against the host binder.
 */
package unnamed;

import android.os.IInterface;

import androidx.car.app.navigation.INavigationHost;

/** A call to the host's "navigation" interface: 5 navigation started, 4 navigation ended. */
public final class NavigationHostCall implements HostCall {
    public final int kind;

    public NavigationHostCall(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call(IInterface host) {
        // Any kind other than 5 or 4 makes no call; the result is always null.
        if (kind == 5) {
            ((INavigationHost) host).navigationStarted();
        } else if (kind == 4) {
            ((INavigationHost) host).navigationEnded();
        }
        return null;
    }
}
