package unnamed;

import android.graphics.Bitmap;

import com.mapbox.maps.renderer.widget.BitmapWidget;
import com.mapbox.maps.renderer.widget.WidgetPosition;

/** The map logo drawn over the car map, kept marginX / marginY pixels off its corner. */
public final class LogoWidget extends BitmapWidget {
    public final float marginX;
    public final float marginY;

    public LogoWidget(Bitmap bitmap, WidgetPosition position, float marginX, float marginY) {
        super(bitmap, position);
        this.marginX = marginX;
        this.marginY = marginY;
    }
}
