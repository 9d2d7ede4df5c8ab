// Stand-in for the Android Auto library's Distance: a value in a display unit (1 = meters, 2 = kilometers ...).
package androidx.car.app.model;

public final class Distance {
    private final double displayDistance;

    /**
     * The unit is dropped and negatives pass; the library's Distance keeps the unit and refuses a
     * negative distance.
     */
    private Distance(double displayDistance, int displayUnit) {
        this.displayDistance = displayDistance;
    }

    public static Distance create(double displayDistance, int displayUnit) {
        return new Distance(displayDistance, displayUnit);
    }

    public double getDisplayDistance() { return displayDistance; }
}
