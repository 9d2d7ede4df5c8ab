/*
 * Callable that looks up a host by hostId through the dispatcher and runs a HostCall on it,
 * logging under the CarApp.Dispatch tag with the call name when no host is found.
 */
package unnamed;

import android.os.IInterface;
import android.util.Log;

public final class HostCallTask implements java.util.concurrent.Callable<Object> {
    /**
     * Selects whether call() returns the HostCall result (0) or discards it (any other value).
     */
    public final int kind;
    public final androidx.car.app.HostDispatcher dispatcher;
    public final String hostId;
    public final String callName;
    public final HostCall call;

    public HostCallTask(androidx.car.app.HostDispatcher dispatcher, String hostId, String callName, HostCall call, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.hostId = hostId;
        this.callName = callName;
        this.call = call;
    }

    @Override
    public final Object call() {
        Object result = null;
        // Kind 0 returns the call's result; any other kind runs the call but returns null. A
        // missing host yields null in both branches, and the call is then not run.
        switch (kind) {
            case 0:
                IInterface hostInterface = dispatcher.getHost(hostId);
                if (hostInterface == null) {
                    Log.e("CarApp.Dispatch", "Could not retrieve host while dispatching call ".concat(callName));
                } else {
                    result = call.call(hostInterface);
                }
                break;
            default:
                IInterface targetHost = dispatcher.getHost(hostId);
                if (targetHost == null) {
                    Log.e("CarApp.Dispatch", "Could not retrieve host while dispatching call ".concat(callName));
                    break;
                } else {
                    call.call(targetHost);
                    break;
                }
        }
        return result;
    }
}
