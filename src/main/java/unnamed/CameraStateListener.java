/*
 * Single-method callback that receives each new camera state.
 */
package unnamed;

import com.mapbox.maps.CameraState;

/** Told the map camera's new state. */
public interface CameraStateListener {
    void onCameraState(CameraState state);
}
