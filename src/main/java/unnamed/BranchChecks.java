/*
 * Holds one static helper that always throws NoWhenBranchMatchedException.
 */
package unnamed;

public final class BranchChecks {
    private BranchChecks() {
    }

    /** Called where a switch over a closed set of values fell through. */
    public static void noMatch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
