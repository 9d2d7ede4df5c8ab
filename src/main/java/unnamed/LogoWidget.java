/*
 * Builds a bitmap widget whose position keeps the caller's horizontal and vertical alignment but
 * takes its offsets from the margins, with the vertical one negated. Any offsets in the passed
 * position are therefore ignored. The configuring lambda returns Unit because it implements a
 * Kotlin function type.
 */
package unnamed;

import android.graphics.Bitmap;

import com.mapbox.maps.renderer.widget.BitmapWidget;
import com.mapbox.maps.renderer.widget.WidgetPosition;
import com.mapbox.maps.renderer.widget.WidgetPositionKt;

import kotlin.Unit;

/** The map logo drawn over the car map, kept marginX / marginY pixels off its (bottom left) corner. */
public final class LogoWidget extends BitmapWidget {
    public LogoWidget(Bitmap bitmap, WidgetPosition position, float marginX, float marginY) {
        super(bitmap, WidgetPositionKt.WidgetPosition(b -> {
            b.horizontalAlignment = position.horizontalAlignment;
            b.verticalAlignment = position.verticalAlignment;
            b.offsetX = marginX;
            b.offsetY = -marginY;
            return Unit.INSTANCE;
        }));
    }
}
