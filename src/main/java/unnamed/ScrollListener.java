/*
 * Receives scroll progress as positions and counts, and a separate callback when a limit is hit.
 */
package unnamed;

public interface ScrollListener {
    void onScrollProgress(int startPos, int endPos, int totalCount, int visibleCount);

    void onScrollLimit(int limitType, int thresholdPosition, int totalCount, boolean forward);
}
