// Stand-in for the Mapbox widget position builder function.
package com.mapbox.maps.renderer.widget;

import kotlin.jvm.functions.Function1;

public final class WidgetPositionKt {
    private WidgetPositionKt() {}

    /** Runs the setup on a fresh builder and builds the position. */
    public static WidgetPosition WidgetPosition(Function1<? super WidgetPosition.Builder, ?> setup) {
        WidgetPosition.Builder b = new WidgetPosition.Builder();
        setup.invoke(b);
        return b.build();
    }
}
