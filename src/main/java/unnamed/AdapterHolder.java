/*
 * refresh runs onRefresh when one is set and does nothing when it is null. holder is never read
 * here.
 */
package unnamed;

/** What TaskRunnable kind 4 refreshes: a holder whose holder runs its refresh action. */
public final class AdapterHolder {
    public Object holder;
    public Runnable onRefresh;

    public void refresh() {
        if (onRefresh != null) {
            onRefresh.run();
        }
    }
}
