/*
 * Each callback receives the MergedPeriod it concerns, so one listener can serve many periods.
 */
package unnamed;

/** Hears when a merged period's tracks are ready, and when a source asks to continue loading. */
public interface MergedPeriodListener {
    void onTracksReady(MergedPeriod period);

    void onContinueLoadingRequested(MergedPeriod period);
}
