/*
 * Remembers the last posted trip card and decides whether new content should replace it.
 */
package unnamed;

/** The posted card: its content, the maneuver it shows and when it was posted. */
public final class NotificationState {
    /** Updates for the same maneuver come at most this often. */
    public static final long THROTTLE_MS = 1000L;

    public NotificationContent content;
    public Object key;
    public long timestamp;

    /** Which maneuver of which route a trip state shows; null without a trip. */
    public static Object keyOf(TripUpdate state) {
        if (state == null) return null;
        // Fields are joined with "|", and a null field prints as "null".
        return state.phase.key + "|" + state.routeId + "|" + state.maneuver.type + "|" + state.maneuver.modifier + "|" + state.street;
    }

    /**
     * False for the content already posted, or for the same maneuver within THROTTLE_MS of the
     * last post; otherwise records the new card and returns true.
     */
    public boolean shouldUpdate(NotificationContent content, TripUpdate state, long now) {
        if (content.equals(this.content)) return false;
        Object newKey = keyOf(state);
        // Only a post moves the timestamp, so the throttle counts from the last post: posted at 0,
        // a change at 400 ms is refused and one at 1000 ms accepted.
        if (this.content != null && Objects2.areEqual(newKey, this.key) && now - this.timestamp < THROTTLE_MS) return false;
        this.content = content;
        this.key = newKey;
        this.timestamp = now;
        return true;
    }
}
