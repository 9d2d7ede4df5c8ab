/*
 * A two-slot holder used in several roles: a channel with its handler, a car step's lanes and cue,
 * or an immediate viewport transition for the car map. As a transition it applies the camera state
 * at once and hands back nothing to cancel.
 */
package unnamed;

/** A pair of parts: first and second (e.g. a channel and its handler). */
public class DelegatingTransition implements ViewportTransition {
    /** Cursor kind names to system pointer icon types, built on first use. */
    public static LookupMap cursorKinds;
    /**
     * Untyped and mutable slots; the constructor used decides what each one means.
     */
    public Object first;
    public Object second;

    public DelegatingTransition(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /** Kind 21: a car step's parts with no cue: lanes (first, empty) and cue (second, null). */
    public DelegatingTransition(int kind) {
        this(new java.util.ArrayList<>(), null);
    }

    /** A car step's parts with a cue: lanes (first, empty) and the cue text (second). */
    public DelegatingTransition(String cue) {
        // The cue string is wrapped as car text at construction, and the lanes list starts empty.
        this(new java.util.ArrayList<>(), androidx.car.app.model.CarText.create(cue));
    }

    /** The Kotlin companion of the immediate viewport transition. */
    public static final Object Companion = new Object();

    /** Car map: an immediate viewport transition; first is the map's delegate provider. */
    public DelegatingTransition(MapComponents provider) {
        this(provider, null);
    }

    /** Moves the camera straight into the state. */
    @Override
    public com.mapbox.common.Cancelable run(CameraController to) {
        // Applies the options synchronously; null is returned because nothing is left running to
        // cancel.
        to.applyOptions();
        return null;
    }
}
