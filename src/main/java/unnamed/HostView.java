/*
 * Frame layout with two slots, a render surface and an overlay view, both null until assigned.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** The Flutter host view: its render surface and the overlay image view shown above platform views. */
public class HostView extends FrameLayout {
    public Object renderSurface;
    public OverlayImageView overlayView;

    public HostView(Context context) {
        super(context);
    }
}
