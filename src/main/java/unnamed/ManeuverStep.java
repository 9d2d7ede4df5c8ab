/*
 * Immutable value for one maneuver; ManeuverParser passes null for modifier and exitNumber when
 * the map lacks them or holds another type.
 */
package unnamed;

/** A maneuver of the trip: type and modifier as in the routing response, side of traffic, exit. */
public final class ManeuverStep {
    public final String type;
    public final String modifier;
    public final boolean leftHandTraffic;
    public final Integer exitNumber;

    public ManeuverStep(String type, String modifier, boolean leftHandTraffic, Integer exitNumber) {
        this.type = type;
        this.modifier = modifier;
        this.leftHandTraffic = leftHandTraffic;
        this.exitNumber = exitNumber;
    }
}
