/*
 * Bundles an audio renderer's event dispatcher, fixed at construction, with a mutable stalled flag
 * that starts false.
 */
package unnamed;

/** State of an audio renderer: its event dispatcher, and whether playback has stalled. */
public final class AudioRendererState {
    public final AudioEventDispatcher audioEventDispatcher;
    public boolean stalled;

    public AudioRendererState(AudioEventDispatcher audioEventDispatcher) {
        this.audioEventDispatcher = audioEventDispatcher;
    }
}
