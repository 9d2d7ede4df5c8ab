package unnamed;

import android.content.Context;
import android.view.MotionEvent;

public final class FlutterHoverView extends OverlayImageView {

    public FlutterHoverView(Context context, int width, int height, int surfaceKind) {
        super(context, width, height, surfaceKind);
    }

    @Override
    public final boolean onHoverEvent(MotionEvent event) {
        AccessibilityHost host = this.hoverHandler;
        if (host != null) {
            io.flutter.view.AccessibilityBridge bridge = host.bridge;
            // If bridge.onAccessibilityHoverEvent returns true, the event is consumed. Otherwise, or when host or bridge
            // is missing, default hover handling runs.
            if (bridge != null && bridge.onAccessibilityHoverEvent(event, true)) {
                return true;
            }
        }
        return super.onHoverEvent(event);
    }


    public AccessibilityHost hoverHandler;

}
