/*
 * One object per host request. call casts the binder interface to IAppHost and shows the toast for
 * kind 1 only. Every other kind does nothing, and call always returns null.
 */
package unnamed;

import android.os.IInterface;

import androidx.car.app.IAppHost;

/** A call to the host's "app" interface by kind: 1 shows value as a toast for duration (0 short). */
public final class AppHostCall implements HostCall {
    public final int kind;
    public final int duration;
    public final Object value;

    public AppHostCall(int kind, int duration, Object value) {
        this.kind = kind;
        this.duration = duration;
        this.value = value;
    }

    @Override
    public Object call(IInterface host) {
        if (kind == 1) {
            ((IAppHost) host).showToast((CharSequence) value, duration);
        }
        return null;
    }
}
