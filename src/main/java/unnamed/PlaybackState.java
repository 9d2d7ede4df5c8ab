package unnamed;

/** State of an audio renderer: its event dispatcher, and whether playback has stalled. */
public final class PlaybackState {
    public final AudioEventDispatcher audioEventDispatcher;
    public boolean stalled;

    public PlaybackState(AudioEventDispatcher audioEventDispatcher) {
        this.audioEventDispatcher = audioEventDispatcher;
    }
}
