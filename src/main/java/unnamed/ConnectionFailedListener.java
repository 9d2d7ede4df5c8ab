/*
 * Callback that receives the status event describing a failed connection.
 */
package unnamed;

/** Told when a Play services connection fails. */
public interface ConnectionFailedListener {
    void onConnectionFailed(StatusEvent status);
}
