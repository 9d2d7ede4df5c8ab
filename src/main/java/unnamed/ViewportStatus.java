/*
 * IDLE is the shared instance with a null state; any other status wraps the state the camera is
 * held in.
 */
package unnamed;

/** The viewport is IDLE or keeps the camera in a state. */
public final class ViewportStatus {
    public static final ViewportStatus IDLE = new ViewportStatus(null);

    public final CameraController state;

    public ViewportStatus(CameraController state) {
        this.state = state;
    }
}
