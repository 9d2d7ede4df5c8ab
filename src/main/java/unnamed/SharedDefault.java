/*
 * Singleton with a private constructor; INSTANCE is its only instance.
 */
package unnamed;

/** The shared default used when no other instance is given. */
public final class SharedDefault {
    public static final SharedDefault INSTANCE = new SharedDefault();

    private SharedDefault() {
    }
}
