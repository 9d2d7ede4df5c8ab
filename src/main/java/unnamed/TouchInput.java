/*
 * Immutable x and y coordinates stored as doubles.
 */
package unnamed;

/** A touch position in pixels. */
public final class TouchInput {
    public final double x;
    public final double y;

    public TouchInput(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
