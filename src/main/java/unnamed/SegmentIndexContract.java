/*
 * Query surface for a representation's segments: numbering, times, durations, URLs and live
 * availability. Period duration and current wall-clock time are passed in on each call.
 */
package unnamed;

/** A DASH representation's segment index. */
public interface SegmentIndexContract {
    long getFirstSegmentNum();

    long getTimeUs(long segmentNum);

    long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs);

    RangedUri getSegmentUrl(long segmentNum);

    long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs);

    long getSegmentDurationUs(long segmentNum, long periodDurationUs);

    long getSegmentNum(long timeUs, long periodDurationUs);

    long getSegmentCount(long periodDurationUs);

    long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs);

    boolean isExplicit();
}
