/*
 * The private constructor makes DEFAULT the only instance.
 */
package unnamed;

/** The configuration used when none is given. */
public final class FallbackConfig {
    public static final FallbackConfig DEFAULT = new FallbackConfig();

    private FallbackConfig() {
    }
}
