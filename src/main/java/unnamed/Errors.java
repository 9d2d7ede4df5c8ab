/*
 * Each helper always throws, so code after a call to one of them never runs.
 */
package unnamed;

/** Throws the common runtime failures. */
public final class Errors {
    private Errors() {
    }

    public static void illegalState() {
        throw new IllegalStateException();
    }

    public static void unsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void instantiationFailed(String prefix, Class type, Exception cause) {
        // The message joins the prefix with the Class's text form: prefix "Cannot create " and
        // type String give "Cannot create class java.lang.String".
        throw new RuntimeException(prefix + type, cause);
    }
}
