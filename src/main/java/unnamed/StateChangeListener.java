/*
 * Reacts the same way to a change in any shared-state part: the activity recomputes its back
 * callback, whichever part changed.
 */
package unnamed;

import com.norvatec.norvatec_navi.MainActivity;

/** Keeps MainActivity's back handling in line with the car state. */
public final class StateChangeListener implements SharedStateListener {
    public final MainActivity activity;

    public StateChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatePartChanged(SharedStatePart part) {
        activity.updateBackCallback();
    }
}
