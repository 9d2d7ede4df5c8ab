/*
 * Captures one immutable snapshot of what the car navigation screen shows: trip status, current
 * and next maneuver, distances, arrival and remaining time, names and toggles. Equality and
 * hashing run over a list of all sixteen fields, so two snapshots built from the same data compare
 * equal. DEFAULT is the state with no trip: no steps, distances or names, zero arrival time, -1
 * for both remaining counts, and the camera following the car.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** What the car screen and the host's trip show at one moment; compared by value. */
public final class NavigationState {
    /**
     * -1 marks both remaining counts as absent, the same values NavigationStateFactory uses when
     * there is no trip to show.
     */
    public static final NavigationState DEFAULT = new NavigationState(NavigationStatus.NOT_RUNNING,
            null, null, null, null, null, null, 0L, -1L, -1L, null, null, null, false, false, true);

    public final NavigationStatus status;
    public final CarManeuver currentStep;
    public final String stepDetails;
    public final CarManeuver nextStep;
    public final String nextStepText;
    /** Distance to the current step and to the destination: (value, Distance unit). */
    public final ValuePair stepDistance;
    public final ValuePair remainingDistance;
    /**
     * Epoch milliseconds; 0 when there is no trip.
     */
    public final long arrivalTimeMillis;
    public final long remainingMinutes;
    public final long remainingSeconds;
    public final String destinationName;
    public final String currentRoad;
    public final String language;
    public final boolean offline;
    public final boolean muted;
    /** The camera follows the car, so no recenter button. */
    public final boolean followCamera;

    public NavigationState(NavigationStatus status, CarManeuver currentStep, String stepDetails, CarManeuver nextStep,
            String nextStepText, ValuePair stepDistance, ValuePair remainingDistance, long arrivalTimeMillis,
            long remainingMinutes, long remainingSeconds, String destinationName, String currentRoad,
            String language, boolean offline, boolean muted, boolean followCamera) {
        this.status = status;
        this.currentStep = currentStep;
        this.stepDetails = stepDetails;
        this.nextStep = nextStep;
        this.nextStepText = nextStepText;
        this.stepDistance = stepDistance;
        this.remainingDistance = remainingDistance;
        this.arrivalTimeMillis = arrivalTimeMillis;
        this.remainingMinutes = remainingMinutes;
        this.remainingSeconds = remainingSeconds;
        this.destinationName = destinationName;
        this.currentRoad = currentRoad;
        this.language = language;
        this.offline = offline;
        this.muted = muted;
        this.followCamera = followCamera;
    }

    /**
     * Every field must appear in this list; a field left out would be ignored by equals and
     * hashCode, so two states differing only in it would look equal. Primitive fields are boxed,
     * and list equality compares element by element with equals, so whether two distances match
     * depends on ValuePair's own equals.
     */
    private List<Object> values() {
        return Arrays.asList(status, currentStep, stepDetails, nextStep, nextStepText, stepDistance,
                remainingDistance, arrivalTimeMillis, remainingMinutes, remainingSeconds, destinationName,
                currentRoad, language, offline, muted, followCamera);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NavigationState && values().equals(((NavigationState) o).values());
    }

    @Override
    public int hashCode() {
        // Consistent with equals because both are computed from the same list.
        return values().hashCode();
    }
}
