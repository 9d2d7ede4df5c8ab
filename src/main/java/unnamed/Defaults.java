/*
 * SHARED is created once, when the class initializes.
 */
package unnamed;

/** Process-wide defaults; reading SHARED sets them up. */
public final class Defaults {
    public static final SharedValue SHARED = new SharedValue();

    private Defaults() {
    }
}
