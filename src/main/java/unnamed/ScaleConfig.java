/*
 * Immutable scale-gesture settings, fixed at construction and exposed as public final fields.
 */
package unnamed;

/** Scale gesture settings: the minimum span in pixels, the start factor and whether quick scale is on. */
public final class ScaleConfig {
    public final int minSpan;
    public final float factor;
    public final boolean quickScale;

    public ScaleConfig(int minSpan, float factor, boolean quickScale) {
        this.minSpan = minSpan;
        this.factor = factor;
        this.quickScale = quickScale;
    }
}
