/*
 * Static helper whose easeTo sets the camera straight to the options on the plugin's map.
 */
package unnamed;

import com.mapbox.maps.CameraOptions;

/** Eases the camera to options; the listener and the default-argument mask are not used here. */
public final class CameraEasing {
    private CameraEasing() {}

    public static void easeTo(CameraPlugin camera, CameraOptions options, Object listener, int defaultsMask) {
        camera.map.setCamera(options);
    }
}
