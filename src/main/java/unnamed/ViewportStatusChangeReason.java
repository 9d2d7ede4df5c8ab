/*
 * Why the viewport status changed: an idle request or a finished transition.
 */
package unnamed;

public enum ViewportStatusChangeReason {
    IDLE_REQUESTED,
    TRANSITION_SUCCEEDED
}
