/*
 * Tracks one API client's latest status and counts unsuccessful statuses; refresh reconnects only
 * when the client reports it is disconnected.
 */
package unnamed;

/** The state of one keyed client: its API client and the last connection status it was handed. */
public final class ClientHolder {
    public final ApiClient client;
    public StatusEvent lastStatus;
    public int failureCount;

    public ClientHolder(ApiClient client) {
        this.client = client;
    }

    public void handleStatus(StatusEvent status) {
        lastStatus = status;
        // Every non-success increments the count, and nothing here resets it.
        if (!status.isSuccess()) failureCount++;
    }

    /** Connects the client again when it was dropped. */
    public void refresh() {
        if (!client.connected) client.connect();
    }
}
