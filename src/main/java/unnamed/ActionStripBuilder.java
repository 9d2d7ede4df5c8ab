/*
 * Collects actions in insertion order and hands the list to a new ActionStrip. No count limit is
 * applied here, and duplicates or nulls stay as added.
 */
package unnamed;

import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;

import java.util.ArrayList;

/** Builds an ActionStrip (the car library's ActionStrip.Builder). */
public final class ActionStripBuilder {
    public final ArrayList<Action> actions = new ArrayList<>();

    public void addAction(Action action) {
        actions.add(action);
    }

    public ActionStrip build() {
        return new ActionStrip(actions);
    }
}
