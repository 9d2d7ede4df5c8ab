package unnamed;

/** Throws IllegalStateException. */
public final class IllegalStates {
    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
