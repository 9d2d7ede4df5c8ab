/*
 * Called by transitionTo, which stores the returned Cancelable and cancels it when the next
 * transition starts.
 */
package unnamed;

import com.mapbox.common.Cancelable;

/** Moves the camera into a viewport state; returns what cancels a running move, or null when done. */
public interface ViewportTransition {
    Cancelable run(CameraController to);
}
