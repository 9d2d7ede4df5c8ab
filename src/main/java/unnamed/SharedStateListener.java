package unnamed;

/** Receives SharedState changes; every method defaults to doing nothing. */
public interface SharedStateListener {
    default void onLabelsChanged(TripLabels labels) {
    }

    /** A new trip record. */
    default void onCameraStateChanged(CameraStateChange change) {
    }

    /** A position fix outside a trip. */
    default void onCameraSnapshot(CameraStateSnapshot snapshot) {
    }

    default void onRouteChanged(LongList route) {
    }

    default void onAppStateChanged(AppLifecycleState state) {
    }

    /** The trip ended. */
    default void onSharedStateChanged() {
    }
}
