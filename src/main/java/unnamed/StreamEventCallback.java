/*
 * One method through which each status event is delivered.
 */
package unnamed;

/** Receives a client's connection status events (Exchange's status-callback role). */
public interface StreamEventCallback {
    void postStreamEvent(StatusEvent status);
}
