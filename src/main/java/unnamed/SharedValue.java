/*
 * Mutable holder of one Object, null until something assigns it.
 */
package unnamed;

/** A process-wide shared value, set up on first use. */
public final class SharedValue {
    public Object value;
}
