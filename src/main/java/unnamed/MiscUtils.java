/*
 * Reads typed values from method-call argument maps and starts the trip's foreground service,
 * reporting whether it already ran, was started or was refused by the system.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.Map;

import com.norvatec.norvatec_navi.trip.NavigationService;

/** Reading of call arguments, and the start of the trip service. */
public final class MiscUtils {
    private MiscUtils() {
    }

    /** What starting the trip service gave, by key. */
    public enum ServiceStatus {
        RUNNING("running"), STARTED("started"), BLOCKED("blocked");

        public final String key;

        ServiceStatus(String key) {
            this.key = key;
        }
    }

    /** Starts NavigationService in the foreground unless it runs; BLOCKED when the system refuses. */
    public static ServiceStatus startTripService(Context context) {
        // Only the service's own static flag is checked, so no second start intent goes out while
        // it runs.
        if (NavigationService.running) return ServiceStatus.RUNNING;
        Intent intent = new Intent(context, NavigationService.class);
        try {
            // From Android O the service must be started as a foreground service, which then has
            // to call startForeground itself shortly after.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
            return ServiceStatus.STARTED;
        } catch (RuntimeException e) {
            Log.w("AcmeTrip", "navigation service not started: " + e);
            return ServiceStatus.BLOCKED;
        }
    }

    /** The String under key, or null when it is missing or not a String. */
    public static String readString(String key, Map data) {
        Object value = data.get(key);
        // instanceof is false for null, so a missing key and a non-String value such as 42 both
        // give null.
        return value instanceof String ? (String) value : null;
    }
}
