/*
 * Holds one object reference, fixed at construction and never reassigned.
 */
package unnamed;

/** A value handed out by a Pollable. */
public class Signal {
    public final Object value;

    public Signal(Object value) {
        this.value = value;
    }
}
