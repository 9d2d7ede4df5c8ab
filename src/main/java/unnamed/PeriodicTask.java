/*
 * Plain holder pairing a mutable elapsed-time counter with its state reference; it does no work
 * itself.
 */
package unnamed;

/** Playback time since the last reset; stateRef.holder is the AudioRendererState it marks stalled. */
public final class PeriodicTask {
    public long elapsedMs;
    public final AdapterHolder stateRef;

    public PeriodicTask(AdapterHolder stateRef) {
        this.stateRef = stateRef;
    }
}
