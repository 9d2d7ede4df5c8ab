/*
 * One lookup of the cues active at a position given in microseconds.
 */
package unnamed;

import java.util.List;

/** The cues shown at a playback position. */
public interface CueSource {
    List getCues(long positionUs);
}
