/*
 * Callback interface with empty default methods, so implementers override only what they need;
 * SharedState calls onStatePartChanged and onTripEnded.
 */
package unnamed;

/** Receives SharedState changes; every method defaults to doing nothing. */
public interface SharedStateListener {
    default void onLabelsChanged(TripLabels labels) {
    }

    /** A new trip record. */
    default void onTripUpdated(TripUpdate update) {
    }

    /** A position fix outside a trip. */
    default void onPositionFix(PositionFix fix) {
    }

    default void onRouteChanged(LongList route) {
    }

    default void onStatePartChanged(SharedStatePart part) {
    }

    /** The trip ended. */
    default void onTripEnded() {
    }
}
