/*
 * A plain FrameLayout that adds only the PointerIconTarget role to the Flutter cursor view.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** The Flutter view that shows the mouse cursor. */
public class MouseCursorView extends FrameLayout implements PointerIconTarget {
    public MouseCursorView(Context context) {
        super(context);
    }
}
