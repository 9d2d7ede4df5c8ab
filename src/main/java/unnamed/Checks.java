package unnamed;

/** Precondition failures. */
public final class Checks {
    private Checks() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
