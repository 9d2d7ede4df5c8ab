/*
 * A mutable holder for the name of a destination under construction.
 */
package unnamed;

import androidx.car.app.model.CarText;

/** The fields of a Destination being built. */
public final class DestinationBuilder {
    public CarText name;
}
