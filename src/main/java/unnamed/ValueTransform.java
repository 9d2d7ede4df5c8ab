/*
 * A function from one TransformValue to another.
 */
package unnamed;

/** Maps one TransformValue to another. */
public interface ValueTransform {
    TransformValue transform(TransformValue value);
}
