/*
 * Calls the three-argument startForeground, available from API 29, declaring a location foreground
 * service. Both methods make the identical call with id 7001, so either posts to the same
 * notification slot.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/** Promotes the trip service with its card (id 7001) as a location service. */
public final class ForegroundCompat {
    private ForegroundCompat() {
    }

    public static void startForegroundApi34(Service service, Notification notification) {
        service.startForeground(7001, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
    }

    public static void startForegroundApi29(Service service, Notification notification) {
        service.startForeground(7001, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
    }
}
