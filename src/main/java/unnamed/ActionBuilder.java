/*
 * Collects an action's title, icon, flags and click delegate in public fields, and build passes
 * them to the Action constructor. Any field left unset goes in as null or zero.
 */
package unnamed;

import androidx.car.app.model.Action;
import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;
import androidx.car.app.model.OnClickDelegateImpl;

/** Builds a custom Action (the car library's Action.Builder). */
public final class ActionBuilder {
    public CarText title;
    public CarIcon icon;
    public int flags;
    public OnClickDelegateImpl onClickDelegate;

    public void setTitle(CharSequence title) {
        this.title = CarText.create(title);
    }

    public Action build() {
        return new Action(title, icon, flags, onClickDelegate, 1);
    }
}
