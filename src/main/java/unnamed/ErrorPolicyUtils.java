/*
 * Decides how a load error falls back, based on the error's type and on how many locations and
 * tracks remain unexcluded.
 */
package unnamed;

/** Load error policy. */
public final class ErrorPolicyUtils {
    private ErrorPolicyUtils() {
    }

    /**
     * Only HTTP status errors 403, 404, 410, 416, 500 and 503 fall back: to another location (5
     * minutes) while more than one is left, else to another track (1 minute) while more than one
     * is left; otherwise null.
     */
    public static FallbackSelection selectFallback(FallbackOptions options, LongList errorInfo) {
        // Errors that are not status-code failures never fall back.
        if (!(errorInfo.error instanceof ErrorCodeException)) {
            return null;
        }
        switch (((ErrorCodeException) errorInfo.error).errorCode) {
            case 403: case 404: case 410: case 416: case 500: case 503:
                break;
            default:
                return null;
        }
        if (options.numberOfLocations - options.numberOfExcludedLocations > 1) {
            // Locations are tried first: 3 locations with 1 excluded leaves 2, so type 1 with
            // 300000 ms is returned.
            return new FallbackSelection(1, 300000L);
        }
        if (options.numberOfTracks - options.numberOfExcludedTracks > 1) {
            // Reached only when one location or none is left: 1 location and 4 tracks with 2
            // excluded leaves 2 tracks, giving type 2 with 60000 ms.
            return new FallbackSelection(2, 60000L);
        }
        return null;
    }
}
