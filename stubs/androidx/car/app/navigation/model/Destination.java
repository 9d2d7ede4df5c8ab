// Stand-in for the Android Auto library's Destination: where a trip ends.
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarText;

import unnamed.DestinationBuilder;

public final class Destination {
    private final CarText name;

    public Destination(DestinationBuilder builder) {
        name = builder.name;
    }

    public CarText getName() { return name; }
}
