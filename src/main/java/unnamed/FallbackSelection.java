/*
 * Immutable pair of a fallback type code and how long its exclusion lasts.
 */
package unnamed;

/** A fallback: type 1 excludes a location, type 2 a track, for exclusionDurationMs. */
public final class FallbackSelection {
    public final int type;
    public final long exclusionDurationMs;

    public FallbackSelection(int type, long exclusionDurationMs) {
        this.type = type;
        this.exclusionDurationMs = exclusionDurationMs;
    }
}
