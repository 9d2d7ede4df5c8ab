/*
 * A ListView that skips refreshing its drawable state while pendingAction is non-null, so the
 * pressed look stays as it is until the action is cleared.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;

/** A drop-down list whose item pressed state waits on a pending hover action. */
public class TouchView extends ListView {
    public Runnable pendingAction;

    public TouchView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        if (pendingAction == null) {
            super.drawableStateChanged();
        }
    }
}
