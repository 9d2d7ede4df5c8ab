/*
 * Acts as a one-argument callback that, for kind 0, edits in place the WidgetPosition.Builder it
 * is given; other kinds leave the argument untouched, and every call returns Unit.
 */
package unnamed;

import com.mapbox.maps.renderer.widget.WidgetPosition;

import kotlin.Unit;

/** Sets up a widget position builder; kind 0 places the logo at the bottom left. */
public final class WidgetPositionFactory implements SingleArgFunction {
    public final int kind;

    public WidgetPositionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            WidgetPosition.Builder b = (WidgetPosition.Builder) value;
            b.horizontalAlignment = WidgetPosition.Horizontal.LEFT;
            b.verticalAlignment = WidgetPosition.Vertical.BOTTOM;
        }
        return Unit.INSTANCE;
    }
}
