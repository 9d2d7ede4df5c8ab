/*
 * Maps client keys to their holders in a ConcurrentHashMap, so several threads may read and
 * insert, and keeps the handler whose thread runs their events.
 */
package unnamed;

import android.os.Handler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps one ClientHolder per ClientKey; events for them run on handler's thread. */
public final class ClientManager {
    public final Map<ClientKey, ClientHolder> clients = new ConcurrentHashMap<>();
    public final Handler handler;

    public ClientManager(Handler handler) {
        this.handler = handler;
    }
}
