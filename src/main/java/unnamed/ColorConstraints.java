/*
 * Validates template colors through one shared instance; only a missing color is rejected, and any
 * non-null color passes.
 */
package unnamed;

import androidx.car.app.model.CarColor;

/** Which colors a template part accepts. */
public final class ColorConstraints {
    public static final ColorConstraints standard = new ColorConstraints();

    public void validate(CarColor color) {
        if (color == null) {
            throw new IllegalArgumentException("Color must be set");
        }
    }
}
