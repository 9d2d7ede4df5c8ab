/*
 * Builds its surface owner with the same kind and gives it a fresh Store. setup stores the car
 * context in the owner's MapSurfaceState and registers that state's surface callback with the
 * host's AppManager. refresh sends the areas the state already holds back through the same
 * callback. Both methods cast the owner's target to MapSurfaceState, so any other target type
 * throws ClassCastException.
 */
package unnamed;

import androidx.car.app.AppManager;
import androidx.car.app.CarContext;

/**
 * The car map of a session (kind 24): its surface owner (MixedPlatformHandler kind 24) and store.
 * setup hands the owner's surface callback to the host.
 */
public final class StateHolder {
    public final int kind;
    public final MixedPlatformHandler surfaceOwner;
    public final Store store = new Store();

    public StateHolder(int kind) {
        this.kind = kind;
        this.surfaceOwner = new MixedPlatformHandler(kind);
    }

    public void setup(CarContext carContext) {
        MapSurfaceState state = (MapSurfaceState) surfaceOwner.target;
        state.context = carContext;
        carContext.getCarService(AppManager.class).setSurfaceCallback(state.surfaceCallback);
    }

    /** Replays the host's visible and stable areas to the observers (camera padding, widgets). */
    public void refresh() {
        MapSurfaceState state = (MapSurfaceState) surfaceOwner.target;
        // An area the host has not reported yet is still null and is skipped, so refresh can run
        // at any time.
        if (state.visibleArea != null) state.surfaceCallback.onVisibleAreaChanged(state.visibleArea);
        if (state.stableArea != null) state.surfaceCallback.onStableAreaChanged(state.stableArea);
    }
}
