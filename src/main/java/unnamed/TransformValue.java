/*
 * Wraps one immutable reference to any value, which may be null.
 */
package unnamed;

/** A value passed through a ValueTransform. */
public class TransformValue {
    public final Object value;

    public TransformValue(Object value) {
        this.value = value;
    }
}
