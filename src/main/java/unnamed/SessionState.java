/*
 * Lifecycle values in declared order, so the ordinal grows as a session advances.
 */
package unnamed;

/** A live-audio session is STARTING until its route is ready, then RUNNING, and STOPPED for good. */
public enum SessionState {
    STARTING,
    RUNNING,
    STOPPED
}
