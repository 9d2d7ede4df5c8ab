/*
 * One callback that carries the pending callback of a source asking to load more.
 */
package unnamed;

/** Hears from a source that wants to continue loading. */
public interface ContinueLoadingCallback {
    void onContinueLoadingRequested(PendingCallback callback);
}
