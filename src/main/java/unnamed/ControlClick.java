/*
 * Click handler for the car map's buttons. It acts on the shared map controller according to the
 * code it was built with.
 */
package unnamed;

import androidx.car.app.model.OnClickListener;

/** Car map buttons: code 0 zooms in, 1 zooms out, 2 recenters on the puck. */
public final class ControlClick implements OnClickListener {
    public final int code;
    public final CarMapController host;

    public ControlClick(int code, CarMapController host) {
        this.code = code;
        this.host = host;
    }

    @Override
    public void onClick() {
        // Any code other than 0 or 1 falls to the recenter branch.
        switch (code) {
            case 0:
                host.zoomBy(1.0);
                return;
            case 1:
                host.zoomBy(-1.0);
                return;
            default:
                // Following again hides the recenter button, so the screen is told to refresh.
                host.followCamera = true;
                host.applyTransition(false);
                SimpleCallback cb = host.onFollowChanged;
                // A null listener just skips the notice.
                if (cb != null) cb.invoke();
        }
    }
}
