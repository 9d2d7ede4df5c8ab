package unnamed;

/** Hears when a merged period's tracks are ready, and when a source asks to continue loading. */
public interface TrackGroupListener {
    void onTracksReady(TrackGroup group);

    void onContinueLoadingRequested(TrackGroup group);
}
