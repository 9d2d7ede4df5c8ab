// Stand-in for the Android Auto library's SurfaceCallback: how the host hands the app its map surface and gestures.
package androidx.car.app;

import android.graphics.Rect;

public interface SurfaceCallback {
    default void onSurfaceAvailable(SurfaceContainer surfaceContainer) {}

    default void onVisibleAreaChanged(Rect visibleArea) {}

    default void onStableAreaChanged(Rect stableArea) {}

    default void onSurfaceDestroyed(SurfaceContainer surfaceContainer) {}

    default void onScroll(float distanceX, float distanceY) {}

    default void onFling(float velocityX, float velocityY) {}

    default void onScale(float focusX, float focusY, float scaleFactor) {}

    default void onClick(float x, float y) {}
}
