/*
 * Supplies one shared key object, equal only to itself by identity.
 */
package unnamed;

/** Keys of ExtrasHolder values. */
public final class ExtrasKey {
    public static final ExtrasKey applicationKey = new ExtrasKey();
}
