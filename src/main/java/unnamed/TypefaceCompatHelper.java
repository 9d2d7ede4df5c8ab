/*
 * Holds one shared Logs instance, which is created when the class loads.
 */
package unnamed;

/** The typeface loader in use. */
public final class TypefaceCompatHelper {
    public static final Logs impl = new Logs();

    private TypefaceCompatHelper() {
    }
}
