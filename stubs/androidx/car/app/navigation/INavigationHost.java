// Stand-in for the Android Auto library's INavigationHost: the host's "navigation" interface.
package androidx.car.app.navigation;

import android.os.IInterface;

import unnamed.SerializedTrip;

public interface INavigationHost extends IInterface {
    void navigationStarted();

    void navigationEnded();

    void updateTrip(SerializedTrip trip);
}
