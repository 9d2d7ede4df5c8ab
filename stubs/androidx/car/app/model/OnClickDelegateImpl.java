// Stand-in for the Android Auto library's OnClickDelegateImpl: carries a tap from the host to the app's listener.
package androidx.car.app.model;

public final class OnClickDelegateImpl {
    private final OnClickListener listener;

    private OnClickDelegateImpl(OnClickListener listener) {
        this.listener = listener;
    }

    public static OnClickDelegateImpl create(OnClickListener listener) {
        return new OnClickDelegateImpl(listener);
    }

    public void sendClick() {
        listener.onClick();
    }
}
