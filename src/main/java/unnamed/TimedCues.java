/*
 * Pairs a list of cues with a start time and a duration; the list reference is stored uncopied, so
 * later changes to that list show through.
 */
package unnamed;

import java.util.List;

/** Cues shown from startTimeUs for durationUs. */
public final class TimedCues {
    public final List<CueProperties> cues;
    public final long startTimeUs;
    public final long durationUs;

    public TimedCues(List<CueProperties> cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
