/*
 * A single throw point for malformed container data; the call never returns normally.
 */
package unnamed;

/** Reports malformed container data by throwing. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void reportMalformed(String message) throws ContainerParseException {
        throw new ContainerParseException(message);
    }
}
