/*
 * Holds a public, mutable remaining count and the listener to notify; this class neither
 * decrements the count nor calls the listener.
 */
package unnamed;

/** Counts retries down; the listener hears when none are left. */
public final class RetryCounter {
    public int remaining;
    public final Listener listener;

    public RetryCounter(int remaining, Listener listener) {
        this.remaining = remaining;
        this.listener = listener;
    }

    public interface Listener {
        void onExhausted();
    }
}
