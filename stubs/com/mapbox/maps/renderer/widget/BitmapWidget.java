// Stand-in for the Mapbox bitmap widget: a bitmap drawn over the map at a position.
package com.mapbox.maps.renderer.widget;

import android.graphics.Bitmap;

public class BitmapWidget extends Widget {
    private final WidgetPosition position;

    public BitmapWidget(Bitmap bitmap, WidgetPosition position) {
        // The bitmap is dropped here; Mapbox's BitmapWidget draws it.
        this.position = position;
    }

    @Override
    public WidgetPosition getPosition() { return position; }
}
