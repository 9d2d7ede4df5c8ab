/*
 * Lists the trip statuses the car navigation screen can display.
 */
package unnamed;

/** What the car screen shows; NavigationScreen branches on it. */
public enum NavigationStatus {
    NOT_RUNNING, PAUSED, ROUTING, IDLE, NAVIGATING, REROUTING, ARRIVED
}
