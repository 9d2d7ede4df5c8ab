package unnamed;

/** What the car screen shows; NavigationScreen branches on the ordinals. */
public enum NavigationStatus {
    NOT_RUNNING, PAUSED, ROUTING, IDLE, NAVIGATING, REROUTING, ARRIVED
}
