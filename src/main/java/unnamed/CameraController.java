/*
 * Follow-puck camera state: its options can be replaced, and applyOptions sets the map camera from
 * the puck position and those options.
 */
package unnamed;

import com.mapbox.maps.CameraOptions;

/** Follow-puck viewport state: keeps the camera on the puck with its options while it is current. */
public final class CameraController {
    public final ViewportPluginImpl plugin;
    public CameraOptionsData options;

    public CameraController(ViewportPluginImpl plugin, CameraOptionsData options) {
        this.plugin = plugin;
        this.options = options;
    }

    /** Moves the camera to the puck, only while this is the viewport's state and a puck is known. */
    public void applyOptions() {
        LocationComponentPlugin location = plugin.location;
        // The state check stops a replaced state from moving the camera after the viewport has
        // switched away from it.
        if (plugin.status.state != this || location.puck == null) return;
        CameraOptionsData opts = options;
        CameraOptions.Builder b = new CameraOptions.Builder()
            .center(location.puck).padding(opts.padding).zoom(opts.zoom).pitch(opts.pitch);
        // Without FOLLOW_PUCK or a known bearing, no bearing is set, so the camera keeps its
        // current bearing.
        if (opts.bearing == FollowPuckBearing.FOLLOW_PUCK && location.puckBearing != null) b.bearing(location.puckBearing);
        plugin.map.setCamera(b.build());
    }
}
