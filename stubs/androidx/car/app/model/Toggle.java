// Stand-in for the Android Auto library's Toggle: an on/off switch.
package androidx.car.app.model;

import unnamed.ToggleBuilder;

public final class Toggle {
    private final OnCheckedChangeDelegateImpl onCheckedChangeDelegate;

    public Toggle(ToggleBuilder builder) {
        onCheckedChangeDelegate = builder.onCheckedChangeDelegate;
    }

    public OnCheckedChangeDelegateImpl getOnCheckedChangeDelegate() { return onCheckedChangeDelegate; }
}
