/*
 * Platform back callback tied to MainActivity; its kind field picks the action, and only kind 2
 * has one.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import com.norvatec.norvatec_navi.MainActivity;

/** Takes back presses while the car is connected; kind 2 sends the task to the back instead of closing it. */
public final class BackCallback implements OnBackInvokedCallback {
    public final int kind;
    public final MainActivity activity;

    public BackCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onBackInvoked() {
        if (kind == 2) {
            // true moves the task back even when this activity is not the task's root.
            activity.moveTaskToBack(true);
        }
    }
}
