/*
 * Listens for location provider change broadcasts and tells its listener when location as a whole
 * turns off (0) or on (1). Location counts as on when either the GPS or the network provider is
 * enabled.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

public final class LocationProviderReceiver extends BroadcastReceiver {
    public final LocationStateListener callback;
    /**
     * 0 before any report, 1 after reporting off, 2 after reporting on; this keeps the same state
     * from being reported twice in a row.
     */
    public int lastState;

    public LocationProviderReceiver(LocationStateListener listener) {
        this.callback = listener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(intent.getAction())) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean isGpsOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkOn = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // With both providers off, 0 is reported once, and further broadcasts are ignored
            // while location stays off.
            if (!isGpsOn && !isNetworkOn) {
                if (this.lastState == 0 || this.lastState == 2) {
                    this.lastState = 1;
                    this.callback.onStateChanged(0);
                    return;
                }
                return;
            }
            if (this.lastState == 0 || this.lastState == 1) {
                this.lastState = 2;
                this.callback.onStateChanged(1);
            }
        }
    }
}
