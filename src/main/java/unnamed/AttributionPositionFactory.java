/*
 * Fills a map widget position builder. It anchors the widget to the bottom right, then offsets it
 * by the insets plus the margin on each axis.
 */
package unnamed;

import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.renderer.widget.WidgetPosition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Puts the attribution band in the bottom right corner, inside the stable insets plus margin. */
public final class AttributionPositionFactory implements Function1<WidgetPosition.Builder, Unit> {
    public final EdgeInsets insets;
    public final float margin;

    public AttributionPositionFactory(EdgeInsets insets, float margin) {
        this.insets = insets;
        this.margin = margin;
    }

    @Override
    public Unit invoke(WidgetPosition.Builder b) {
        b.horizontalAlignment = WidgetPosition.Horizontal.RIGHT;
        b.verticalAlignment = WidgetPosition.Vertical.BOTTOM;
        // Each offset is the negated sum. For example, a right inset of 24 with a margin of 8
        // gives an offsetX of -32.
        b.offsetX = -((float) insets.getRight() + margin);
        b.offsetY = -((float) insets.getBottom() + margin);
        return Unit.INSTANCE;
    }
}
