/*
 * Immutable follow-puck camera settings: insets, zoom, bearing mode, and a pitch held as a boxed
 * Double that may be null.
 */
package unnamed;

import com.mapbox.maps.EdgeInsets;

/** Options of the follow-puck camera state. */
public final class CameraOptionsData {
    public final EdgeInsets padding;
    public final double zoom;
    public final FollowPuckBearing bearing;
    public final Double pitch;

    public CameraOptionsData(EdgeInsets padding, double zoom, FollowPuckBearing bearing, Double pitch) {
        this.padding = padding;
        this.zoom = zoom;
        this.bearing = bearing;
        this.pitch = pitch;
    }
}
