/*
 * A mutable holder with one untyped slot, null until it is assigned.
 */
package unnamed;

/** State kept across the suspension points of a SuspendTask. */
public final class SuspendState {
    public Object value;
}
