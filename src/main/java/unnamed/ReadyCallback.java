/*
 * Runs an action, picked by kind, on an untyped target; every kind other than 3 does nothing.
 */
package unnamed;

/** A callback by kind: 3 refreshes its NavigationScreen (the car map's onFollowChanged). */
public final class ReadyCallback implements SimpleCallback {
    public final int kind;
    public final Object target;

    public ReadyCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke() {
        // target must be a NavigationScreen when kind is 3, or the cast throws.
        if (kind == 3) {
            ((NavigationScreen) target).refresh();
        }
    }
}
