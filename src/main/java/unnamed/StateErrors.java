package unnamed;

/** Fails a state machine that reached a state it does not know. */
public final class StateErrors {
    private StateErrors() {
    }

    public static void fail() {
        throw new IllegalStateException();
    }
}
