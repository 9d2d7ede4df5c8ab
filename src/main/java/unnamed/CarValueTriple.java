/*
 * Holds up to three car hardware values in public, mutable fields.
 */
package unnamed;

import androidx.car.app.hardware.common.CarValue;

public final class CarValueTriple {
    public CarValue<?> primary;
    public CarValue<?> secondary;
    public CarValue<?> tertiary;
}
