// Stand-in for the Android Auto library's Action: a button on a template.
package androidx.car.app.model;

public final class Action {
    /// The host's standard pan button (type 4; custom actions have type 1).
    public static final Action PAN = new Action(null, null, 0, null, 4);

    private final CarText title;
    private final CarIcon icon;
    private final OnClickDelegateImpl onClickDelegate;
    private final int type;

    /**
     * flags is dropped; the library's Action keeps it for getFlags.
     */
    public Action(CarText title, CarIcon icon, int flags, OnClickDelegateImpl onClickDelegate, int type) {
        this.title = title;
        this.icon = icon;
        this.onClickDelegate = onClickDelegate;
        this.type = type;
    }

    public CarText getTitle() { return title; }
    public CarIcon getIcon() { return icon; }
    public OnClickDelegateImpl getOnClickDelegate() { return onClickDelegate; }
    public int getType() { return type; }
}
