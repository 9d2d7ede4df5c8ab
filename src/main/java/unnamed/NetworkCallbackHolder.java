/*
 * Listens for changes to the default network and hands each one to the main thread, where a queued
 * task reports the network kinds to the location state listener. Capability changes and loss post
 * the same task, and none of the callback arguments are passed on.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

/** Watches the default network and sends its kinds to the listener on each change (main thread). */
public final class NetworkCallbackHolder extends ConnectivityManager.NetworkCallback {
    public final LocationStateListener listener;
    public final Services services;
    /**
     * ConnectivityManager delivers these callbacks off the main thread, so the work is posted to
     * the main looper.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public NetworkCallbackHolder(LocationStateListener listener, ConnectivityManager connectivityManager) {
        this.listener = listener;
        this.services = new Services(connectivityManager);
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        handler.post(new TaskRunnable(9, this));
    }

    @Override
    public void onLost(Network network) {
        handler.post(new TaskRunnable(9, this));
    }

    /** The system service the holder reads. */
    public static final class Services {
        /**
         * Kept untyped; the holder's constructor stores its ConnectivityManager here.
         */
        public final Object service;

        public Services(Object service) {
            this.service = service;
        }
    }
}
