// Stand-in for the Android Auto library's host dispatcher (shrunk name j): sends the app's calls to the host's interfaces.
package androidx.car.app;

import android.os.IInterface;

import java.util.HashMap;
import java.util.Map;

import unnamed.HostCall;
import unnamed.HostCallTask;

public class j {
    private final Map<String, IInterface> hosts = new HashMap<>();

    /// Called by the host side when it binds: name is "app" or "navigation".
    public void setHost(String name, IInterface host) {
        hosts.put(name, host);
    }

    public IInterface b(String name) {
        return hosts.get(name);
    }

    public Object a(String host, String method, HostCall call) {
        return new HostCallTask(this, host, method, call, 0).call();
    }
}
