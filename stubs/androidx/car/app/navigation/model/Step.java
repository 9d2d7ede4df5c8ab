// Stand-in for the Android Auto library's Step: one maneuver of a route with its lanes, cue and road.
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarIcon;
import androidx.car.app.model.CarText;

import java.util.List;

public final class Step {
    private final Maneuver maneuver;
    private final List<?> lanes;
    private final CarIcon lanesImage;
    private final CarText cue;
    private final CarText road;

    public Step(Maneuver maneuver, List<?> lanes, CarIcon lanesImage, CarText cue, CarText road) {
        this.maneuver = maneuver;
        this.lanes = lanes;
        this.lanesImage = lanesImage;
        this.cue = cue;
        this.road = road;
    }

    public Maneuver getManeuver() { return maneuver; }
    public List<?> getLanes() { return lanes; }
    public CarIcon getLanesImage() { return lanesImage; }
    public CarText getCue() { return cue; }
    public CarText getRoad() { return road; }
}
