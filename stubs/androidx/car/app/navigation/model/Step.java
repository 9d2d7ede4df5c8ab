// Stand-in for the Android Auto library's Step: one maneuver of a route with its lanes, cue and road.
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;

import java.util.List;

/**
 * Lanes, lanes image and road are dropped here, unlike the library's Step, which keeps them.
 */
public final class Step {
    private final Maneuver maneuver;
    private final CarText cue;

    public Step(Maneuver maneuver, List<?> lanes, CarIcon lanesImage, CarText cue, CarText road) {
        this.maneuver = maneuver;
        this.cue = cue;
    }

    public Maneuver getManeuver() { return maneuver; }
    public CarText getCue() { return cue; }
}
