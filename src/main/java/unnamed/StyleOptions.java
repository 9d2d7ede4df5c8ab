/*
 * An immutable settings record: every field is final and set once by the constructor, in the order
 * of the parameters.
 */
package unnamed;

/** Settings built by StyleBuilder. */
public final class StyleOptions {
    public final boolean enabled;
    public final int color;
    public final int gravity;
    public final float maxWidth;
    public final float paddingTop;
    public final float paddingBottom;
    public final float paddingHorizontal;
    public final boolean visible;

    /**
     * Eight positional arguments with repeated types, two booleans and a run of floats, so the
     * argument order must match exactly; swapped paddings still compile.
     */
    public StyleOptions(boolean enabled, int color, int gravity, float maxWidth, float paddingTop, float paddingBottom, float paddingHorizontal, boolean visible) {
        this.enabled = enabled;
        this.color = color;
        this.gravity = gravity;
        this.maxWidth = maxWidth;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.paddingHorizontal = paddingHorizontal;
        this.visible = visible;
    }
}
