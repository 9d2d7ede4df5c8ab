package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** The Flutter view that shows the mouse cursor. */
public class ViewHolder extends FrameLayout implements PointerIconTarget {
    public ViewHolder(Context context) {
        super(context);
    }
}
