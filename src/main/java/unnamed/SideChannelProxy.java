/*
 * Proxy holding a remote IBinder; asBinder returns it unchanged, so the proxy and the remote share
 * one binder identity.
 */
package unnamed;

import android.os.IBinder;

/** The caller's side of a SideChannelService: its calls go to the remote binder. */
public final class SideChannelProxy implements SideChannelService {
    public final IBinder remote;

    public SideChannelProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
