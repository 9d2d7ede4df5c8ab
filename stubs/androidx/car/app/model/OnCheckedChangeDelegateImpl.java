// Stand-in for the Android Auto library's OnCheckedChangeDelegateImpl: carries a toggle change from the host.
package androidx.car.app.model;

public final class OnCheckedChangeDelegateImpl {
    private final OnCheckedChangeListener listener;

    private OnCheckedChangeDelegateImpl(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public static OnCheckedChangeDelegateImpl create(OnCheckedChangeListener listener) {
        return new OnCheckedChangeDelegateImpl(listener);
    }

    public void sendCheckedChange(boolean isChecked) {
        listener.onCheckedChange(isChecked);
    }
}
