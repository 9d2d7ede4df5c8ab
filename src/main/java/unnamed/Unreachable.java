package unnamed;

/** Marks a branch that valid values never reach. */
public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new IllegalStateException();
    }
}
