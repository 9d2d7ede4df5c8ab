/*
 * run ignores kind, so every instance ends the shared trip through SharedState in the same way.
 */
package unnamed;

/** Runs when the Dart side has not ended the trip in time after a stop request: ends it here. */
public final class StopTimeout implements Runnable {
    public final int kind;

    public StopTimeout(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        SharedState.endTrip();
    }
}
