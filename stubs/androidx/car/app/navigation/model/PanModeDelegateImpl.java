// Stand-in for the Android Auto library's PanModeDelegateImpl: carries pan mode changes from the host.
package androidx.car.app.navigation.model;

/**
 * The listener is dropped, so no pan mode change ever reaches it.
 */
public final class PanModeDelegateImpl {
    private PanModeDelegateImpl(PanModeListener listener) {
    }

    public static PanModeDelegateImpl create(PanModeListener listener) {
        return new PanModeDelegateImpl(listener);
    }
}
