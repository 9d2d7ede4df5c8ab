/*
 * Receives the car host's surface events and keeps the shared MapSurfaceState in step with them. A
 * new surface first tears down any previous holder, then becomes a MapHolder that every observer
 * is attached to. Visible and stable areas are always stored, but they are turned into insets only
 * while a holder exists, so areas sent early are replayed on attach. Gestures reach the gesture
 * handler only while a surface is present.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;

import androidx.car.app.SurfaceContainer;

import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.MapSurface;
import com.mapbox.maps.ScreenCoordinate;

/**
 * The host's surface callback for the car map surface owner (MixedPlatformHandler kind 24). A
 * surface becomes a MapHolder that every observer is attached to; the visible and stable areas
 * and the gestures are passed on while it lasts. Kind 1 is the one handed to the host.
 */
public final class MapSurfaceCallback implements androidx.car.app.SurfaceCallback {
    public final MixedPlatformHandler owner;
    public final int kind;

    public MapSurfaceCallback(MixedPlatformHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        // Only the kind 1 callback registers itself in the state; callbacks of other kinds share
        // the state without being stored.
        if (kind == 1) state().surfaceCallback = this;
    }

    private MapSurfaceState state() {
        return (MapSurfaceState) owner.target;
    }

    @Override
    public void onSurfaceAvailable(SurfaceContainer container) {
        MapSurfaceState state = state();
        Context ctx = state.context;
        // Without a surface or a context no MapSurface can be built, so the event is ignored and
        // any current holder stays.
        if (container.getSurface() == null || ctx == null) return;
        // The old holder is detached first, so observers never have two surfaces attached at once.
        onSurfaceDestroyed(container);
        MapSurface surface = new MapSurface(ctx, container.getSurface());
        surface.surfaceChanged(container.getWidth(), container.getHeight());
        MapHolder holder = new MapHolder(ctx, surface);
        // The holder is stored before observers run, so an attachMap that reads the state already
        // finds it.
        state.mapSurface = holder;
        for (Object o : state.observers) ((MapLifecycleListener) o).attachMap(holder);
        // Areas the host sent before the surface get their insets now.
        if (state.visibleArea != null) onVisibleAreaChanged(state.visibleArea);
        if (state.stableArea != null) onStableAreaChanged(state.stableArea);
    }

    @Override
    public void onSurfaceDestroyed(SurfaceContainer container) {
        MapSurfaceState state = state();
        MapHolder holder = state.mapSurface;
        if (holder == null) return;
        // The holder is cleared before detachMap runs, so observers reading the state see no
        // surface.
        state.mapSurface = null;
        for (Object o : state.observers) ((MapLifecycleListener) o).detachMap(holder);
    }

    /** Insets of rect inside the surface; e.g. rect (0, 100, 800, 480) in 800x480 gives top 100. */
    private static EdgeInsets insetsOf(MapHolder holder, Rect rect) {
        MapSurface surface = holder.surface;
        // EdgeInsets take top, left, bottom and right; bottom and right are measured from the
        // rect's edges to the surface's height and width.
        return new EdgeInsets(rect.top, rect.left, surface.height - rect.bottom, surface.width - rect.right);
    }

    @Override
    public void onVisibleAreaChanged(Rect area) {
        MapSurfaceState state = state();
        MapHolder holder = state.mapSurface;
        // The area is kept even without a surface, so onSurfaceAvailable can replay it.
        state.visibleArea = area;
        if (holder == null) return;
        state.visibleInsets = insetsOf(holder, area);
        for (Object o : state.observers) {
            // Here every observer is cast to CarMapController, while attach and detach treat it as
            // a MapLifecycleListener, so observers must be both.
            CarMapController observer = (CarMapController) o;
            observer.paddingRect = area;
            observer.padding = state.visibleInsets;
            CameraController controller = observer.cameraController;
            // The camera is re-aimed only for an observer that follows the camera and has a
            // controller, so the new padding applies at once.
            if (observer.followCamera && controller != null) {
                controller.options = observer.buildCameraOptions();
                controller.applyOptions();
            }
        }
    }

    @Override
    public void onStableAreaChanged(Rect area) {
        MapSurfaceState state = state();
        MapHolder holder = state.mapSurface;
        state.stableArea = area;
        if (holder == null) return;
        state.stableInsets = insetsOf(holder, area);
        for (Object o : state.observers) ((CarMapController) o).addAttributionWidget(area, state.stableInsets);
    }

    @Override
    public void onScroll(float distanceX, float distanceY) {
        MapSurfaceState state = state();
        MapHolder holder = state.mapSurface;
        if (holder == null) return;
        // The drag starts at the middle of the visible area (of the whole surface before one is known).
        Rect area = state.visibleArea;
        ScreenCoordinate start = area != null
            ? new ScreenCoordinate(area.exactCenterX(), area.exactCenterY())
            : new ScreenCoordinate(holder.surface.width / 2.0, holder.surface.height / 2.0);
        state.gestureHandler.onScroll(holder, start, distanceX, distanceY);
    }

    @Override
    public void onFling(float velocityX, float velocityY) {
        MapHolder holder = state().mapSurface;
        // Fling, scale and click go straight to the gesture handler with the holder, and are
        // dropped while no surface exists.
        if (holder != null) state().gestureHandler.onFling(holder, velocityX, velocityY);
    }

    @Override
    public void onScale(float focusX, float focusY, float scaleFactor) {
        MapHolder holder = state().mapSurface;
        if (holder != null) state().gestureHandler.onScale(holder, focusX, focusY, scaleFactor);
    }

    @Override
    public void onClick(float x, float y) {
        MapHolder holder = state().mapSurface;
        if (holder != null) state().gestureHandler.onClick(holder, x, y);
    }
}
