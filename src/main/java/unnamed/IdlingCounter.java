/*
 * Keeps a pending-work count in a final field. report always throws the given error wrapped in a
 * RuntimeException, so it never returns normally.
 */
package unnamed;

/** Reports a failure that has no one to handle it, by throwing it unchecked. */
public final class IdlingCounter {
    /** A count of pending work (TaskRunnable kind 11 passes it as the event's flags). */
    public final int count;

    public IdlingCounter(int count) {
        this.count = count;
    }

    public static void report(Throwable error) {
        throw new RuntimeException(error);
    }
}
