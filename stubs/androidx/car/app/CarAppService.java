// Stand-in for the Android Auto library's CarAppService: the service a car host binds to.
package androidx.car.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.CarSession;
import unnamed.HostValidator;

public abstract class CarAppService extends Service {
    public abstract HostValidator createHostValidator();

    public abstract CarSession onCreateSession(SessionInfo sessionInfo);

    /**
     * The library's CarAppService returns a binder the host talks through, not null.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // No real host binds here; HostStandIn drives the service directly.
        return null;
    }
}
