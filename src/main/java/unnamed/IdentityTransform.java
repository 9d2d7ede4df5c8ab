/*
 * Stands wherever a ValueTransform is required but nothing should change.
 */
package unnamed;

/**
 * Returns its argument unchanged.
 */
public final class IdentityTransform implements ValueTransform {
    @Override
    public final TransformValue transform(TransformValue value) {
        return value;
    }
}
