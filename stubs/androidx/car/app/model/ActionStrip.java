// Stand-in for the Android Auto library's ActionStrip: a row of actions.
package androidx.car.app.model;

import java.util.Collections;
import java.util.List;

public final class ActionStrip {
    private final List<Action> actions;

    /**
     * Accepts an empty list, which the library's builder refuses.
     */
    public ActionStrip(List<Action> actions) {
        this.actions = Collections.unmodifiableList(actions);
    }

    public List<Action> getActions() {
        return actions;
    }
}
