package unnamed;

/**
 * Stand-in for the media player engine that a PlayerController polls: the current item, the
 * playback state (1 idle, 2 buffering, 3 ready, 4 ended) and whether it plays.
 */
public class PlaybackSession {
    public int itemIndex;
    public int state = 1;
    public boolean playing;

    public int currentItemIndex() {
        return itemIndex;
    }

    public int playbackState() {
        return state;
    }

    public boolean isPlaying() {
        return playing;
    }
}
