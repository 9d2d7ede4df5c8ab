// Stand-in for the Android Auto library's CarColor: a color the host resolves.
package androidx.car.app.model;

public final class CarColor {
    /// The host's default color.
    public static final CarColor DEFAULT = new CarColor(1);

    public final int type;

    private CarColor(int type) {
        this.type = type;
    }
}
