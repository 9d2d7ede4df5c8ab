// Stand-in for the Android Auto library's CarIcon: an image with an optional tint.
package androidx.car.app.model;

import androidx.core.graphics.drawable.IconCompat;

public final class CarIcon {
    /// The app's own launcher icon; type 2 as opposed to 1 for a custom icon.
    public static final CarIcon APP_ICON = new CarIcon(null, null, 2);

    private final IconCompat icon;
    private final int type;

    /**
     * The tint is dropped; the library's CarIcon keeps it for getTint.
     */
    public CarIcon(IconCompat icon, CarColor tint, int type) {
        this.icon = icon;
        this.type = type;
    }

    public IconCompat getIcon() { return icon; }
    public int getType() { return type; }
}
