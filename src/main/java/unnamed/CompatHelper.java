/*
 * Base helper selected by an integer kind, with empty forward hooks for subclasses and icon checks
 * delegated to ValueHolder's validator.
 */
package unnamed;

import androidx.car.app.model.CarIcon;

/**
 * A helper by kind. 0 checks car icons (iconConstraints). Subclasses such as ProxyCallback (kind 5)
 * forward two value callbacks.
 */
public class CompatHelper {
    public static final CompatHelper iconConstraints = new CompatHelper(0, null);

    public final int kind;
    public final Object owner;

    public CompatHelper(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Does nothing here; subclasses override it to pass the value on.
     */
    public void forwardPrimary(int value) {
    }

    public void forwardSecondary(int value) {
    }

    public void validateIcon(CarIcon icon) {
        ValueHolder.iconValidator.validateIcon(icon);
    }
}
