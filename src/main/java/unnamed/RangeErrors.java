/*
 * Static helper that throws IndexOutOfBoundsException; the private constructor blocks
 * instantiation.
 */
package unnamed;

/** Range check failures. */
public final class RangeErrors {
    private RangeErrors() {
    }

    public static void outOfRange() {
        throw new IndexOutOfBoundsException();
    }
}
