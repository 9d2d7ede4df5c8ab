/*
 * Drives the car map's viewport: it registers itself with the location plugin, creates follow-puck
 * states as CameraControllers, and moves between them with transitions. status and
 * currentCancelable are the shared state, and transitionTo updates status before it runs the
 * transition.
 */
package unnamed;

import com.mapbox.common.Cancelable;
import com.mapbox.maps.MapboxMap;

/** Viewport plugin of the car map. Transitions complete at once (there is no animation here). */
public final class ViewportPluginImpl implements ViewportPlugin {
    public static final String ID = "MAPBOX_VIEWPORT_PLUGIN_ID";

    public final MapboxMap map;
    public final LocationComponentPlugin location;
    public ViewportStatus status = ViewportStatus.IDLE;
    public Cancelable currentCancelable;
    /**
     * Applies the target state's options at once and returns null, so nothing remains to cancel.
     */
    public ViewportTransition defaultTransition = to -> {
        to.applyOptions();
        return null;
    };
    public MapComponents delegateProvider;

    public ViewportPluginImpl(MapboxMap map, LocationComponentPlugin location) {
        this.map = map;
        this.location = location;
        // Back-reference that lets the location plugin reach this viewport, set before any
        // transition can run.
        location.viewport = this;
        delegateProvider = new MapComponents(map, null, null, null);
    }

    public void updateStatus(ViewportStatus newStatus, ViewportStatusChangeReason reason) {
        status = newStatus;
    }

    public CameraController makeFollowPuckViewportState(CameraOptionsData options) {
        return new CameraController(this, options);
    }

    /** Cancels a running transition, then moves into state; callback (if any) is told the outcome. */
    public void transitionTo(CameraController state, ViewportTransition transition, SimpleCallback callback) {
        Cancelable running = currentCancelable;
        // Only one transition runs at a time: the previous one is cancelled before the status
        // changes.
        if (running != null) running.cancel();
        updateStatus(new ViewportStatus(state), ViewportStatusChangeReason.TRANSITION_SUCCEEDED);
        currentCancelable = transition.run(state);
        if (callback != null) callback.invoke();
    }
}
