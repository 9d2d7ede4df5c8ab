// Stand-in for the Android Auto library's HostDispatcher: sends the app's calls to the host's interfaces.
package androidx.car.app;

import android.os.IInterface;

import java.util.HashMap;
import java.util.Map;

import unnamed.HostCall;
import unnamed.HostCallTask;

public class HostDispatcher {
    private final Map<String, IInterface> hosts = new HashMap<>();

    /// Called by the host side when it binds: name is "app" or "navigation".
    public void setHost(String name, IInterface host) {
        hosts.put(name, host);
    }

    public IInterface getHost(String name) {
        return hosts.get(name);
    }

    public Object dispatch(String host, String method, HostCall call) {
        return new HostCallTask(this, host, method, call, 0).call();
    }
}
