/*
 * Two fields track the link. connect sets connected and clears the reason, while disconnect clears
 * connected and records the reason.
 */
package unnamed;

/** A service client whose connection events an Exchange reports; it can be dropped and connected again. */
public final class ApiClient {
    public boolean connected;
    public String disconnectReason;

    public void connect() {
        connected = true;
        disconnectReason = null;
    }

    public void disconnect(String reason) {
        connected = false;
        disconnectReason = reason;
    }
}
