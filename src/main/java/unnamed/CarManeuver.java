/*
 * Immutable value for a car step; equals and hashCode use type, exit number and icon together.
 */
package unnamed;

import java.util.Objects;

/** A step as the car shows it: the car Maneuver type, the roundabout exit (or null) and the icon. */
public final class CarManeuver {
    public final int type;
    public final Integer exitNumber;
    public final int iconRes;

    public CarManeuver(int type, Integer exitNumber, int iconRes) {
        this.type = type;
        this.exitNumber = exitNumber;
        this.iconRes = iconRes;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof CarManeuver)) {
            return false;
        }
        CarManeuver other = (CarManeuver) o;
        // exitNumber may be null; Objects.equals treats two nulls as equal.
        return type == other.type && iconRes == other.iconRes && Objects.equals(exitNumber, other.exitNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, exitNumber, iconRes);
    }
}
