package unnamed;

/** Hears from a source that wants to continue loading. */
public interface RendererCallback {
    void onRendererReady(PendingCallback callback);
}
