/*
 * Immutable carrier for one holder object.
 */
package unnamed;

/** Carries a client holder to a posted task (ActionRunnable kind 11). */
public final class HolderWrapper {
    public final Object holder;

    public HolderWrapper(Object holder) {
        this.holder = holder;
    }
}
