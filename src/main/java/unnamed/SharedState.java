/*
 * Process-wide static state. Writers set a volatile field, then call notifyChanged or endTrip so
 * every registered listener hears of it. Listeners sit in a CopyOnWriteArraySet, so each
 * notification iterates a snapshot and listeners may register or unregister meanwhile. clock is a
 * swappable source of wall-clock milliseconds.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/** The trip state shared by the phone UI bridge, the trip card and the car screen. */
public final class SharedState {
    private SharedState() {
    }

    /**
     * Being a set, registering an equal listener twice has no effect.
     */
    public static final CopyOnWriteArraySet<SharedStateListener> listeners = new CopyOnWriteArraySet<>();
    /** Milliseconds of wall-clock time; tests may replace it. */
    public static NullaryFunction clock = () -> System.currentTimeMillis();

    public static volatile TripUpdate currentTrip;
    public static volatile PositionFix lastPositionFix;
    public static volatile TripLabels labels = TripLabels.DEFAULT;
    public static volatile AppSettings settings;
    public static volatile MapStyle mapStyle;
    public static volatile LongList route;
    public static volatile List<Place> places;
    public static volatile DartBridge dartBridge;
    public static volatile long lastUpdateMs;

    public static volatile boolean preparing;
    public static volatile boolean visible;
    public static volatile boolean serviceActive;
    public static volatile boolean carConnected;
    public static volatile boolean stopped;
    public static volatile boolean suspended;

    /** Tells every listener that {@code part} changed; callers set the new value first. */
    public static void notifyChanged(SharedStatePart part) {
        for (SharedStateListener listener : listeners) {
            listener.onStatePartChanged(part);
        }
    }

    /** A trip is running or being prepared. */
    public static boolean isActive() {
        return currentTrip != null || preparing;
    }

    public static boolean isCarConnected() {
        return carConnected;
    }

    /** Drops the trip, its position and route, and tells every listener. */
    public static void endTrip() {
        // The fields are cleared before listeners run, so onTripEnded sees the trip gone; labels,
        // settings and places are kept.
        currentTrip = null;
        lastPositionFix = null;
        route = null;
        preparing = false;
        for (SharedStateListener listener : listeners) {
            listener.onTripEnded();
        }
    }
}
