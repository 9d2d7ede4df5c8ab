/*
 * Holds style fields with defaults and copies them into a new StyleOptions on each build. All
 * fields are primitives, so changing the builder afterwards does not alter options already built.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;

public final class StyleBuilder {

    public boolean enabled;
    public int color;
    public int gravity;
    public float maxWidth;
    public float paddingTop;
    public float paddingBottom;
    public float paddingHorizontal;
    public boolean visible;

    public StyleBuilder() {
        super();
        this.enabled = true;
        // The leading FF alpha makes the default colour fully opaque.
        this.color = Color.parseColor("#FF1E8CAB");
        // START follows layout direction, so the default corner flips for right-to-left text.
        this.gravity = Gravity.BOTTOM | Gravity.START;
        this.maxWidth = 92.0F;
        this.paddingTop = 4.0F;
        this.paddingBottom = 4.0F;
        this.paddingHorizontal = 4.0F;
        this.visible = true;
    }

    public final StyleOptions build() {
        // Arguments must keep the order of the StyleOptions constructor parameters.
        return new StyleOptions(this.enabled, this.color, this.gravity, this.maxWidth, this.paddingTop, this.paddingBottom, this.paddingHorizontal, this.visible);
    }
}
