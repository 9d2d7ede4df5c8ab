// Stand-in for the Android Auto library's IAppHost: the host's "app" interface.
package androidx.car.app;

import android.os.IInterface;

/**
 * Declares only two of the library IAppHost's calls.
 */
public interface IAppHost extends IInterface {
    void invalidate();

    void showToast(CharSequence text, int duration);
}
