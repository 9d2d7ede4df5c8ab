/*
 * Holds the checked-change delegate for a Toggle being built, which is null until set.
 */
package unnamed;

import androidx.car.app.model.OnCheckedChangeDelegateImpl;

/** The fields of a Toggle being built. */
public final class ToggleBuilder {
    public OnCheckedChangeDelegateImpl onCheckedChangeDelegate;
}
