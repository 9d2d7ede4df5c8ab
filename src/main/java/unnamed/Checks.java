/*
 * Static helper that turns a failed precondition into an IllegalStateException.
 */
package unnamed;

/** Precondition failures. */
public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
