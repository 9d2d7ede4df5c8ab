/*
 * Answers segment-number and timing queries for one representation, converting units with toUs.
 * With a timeline, segmentNum minus startNumber indexes the timeline and URL lists. Without one,
 * segments are spaced evenly by duration and the last is clipped to the period end. Segment
 * numbers and durations build on getSegmentCount, and the availability methods give the live
 * window.
 */
package unnamed;

import java.util.List;

/**
 * Segments of a DASH representation, numbered from startNumber: either a timeline of
 * (start, duration) pairs in timescale units, or a fixed duration. For live streams
 * (periodDurationUs unset) the available segments are those finished by now, counted from the
 * period's start time, offset by availabilityTimeOffsetUs.
 */
public final class SegmentIndex {
    /**
     * Marks an unknown period duration; getSegmentCount compares against it by value.
     */
    public static final long UNSET = -9223372036854775807L;
    public final long timescale;
    public final long presentationTimeOffset;
    public final long startNumber;
    public final long duration;
    public final List<long[]> segmentTimeline;
    public final List<RangedUri> mediaSegments;
    public final long availabilityTimeOffsetUs;
    public final long periodStartUnixTimeUs;

    public SegmentIndex(long timescale, long presentationTimeOffset, long startNumber, long duration, List<long[]> segmentTimeline,
                        List<RangedUri> mediaSegments, long availabilityTimeOffsetUs, long periodStartUnixTimeUs) {
        this.timescale = timescale;
        this.presentationTimeOffset = presentationTimeOffset;
        this.startNumber = startNumber;
        this.duration = duration;
        this.segmentTimeline = segmentTimeline;
        this.mediaSegments = mediaSegments;
        this.availabilityTimeOffsetUs = availabilityTimeOffsetUs;
        this.periodStartUnixTimeUs = periodStartUnixTimeUs;
    }

    private long toUs(long units) {
        // Multiplies before dividing to keep precision; for example, 90000 units at timescale
        // 90000 give 1,000,000 us.
        return units * 1_000_000L / timescale;
    }

    /** -1 when unbounded. */
    public long getSegmentCount(long periodDurationUs) {
        if (segmentTimeline != null) {
            return segmentTimeline.size();
        }
        if (periodDurationUs == UNSET) {
            return -1;
        }
        long durationUs = toUs(duration);
        // Ceiling division, so a partial last segment counts: a 10 s period with 4 s segments
        // gives 3.
        return (periodDurationUs + durationUs - 1) / durationUs;
    }

    public long getSegmentTimeUs(long segmentNum) {
        if (segmentTimeline != null) {
            // Timeline entries are [start, duration]; start is shifted by presentationTimeOffset
            // before conversion.
            return toUs(segmentTimeline.get((int) (segmentNum - startNumber))[0] - presentationTimeOffset);
        }
        return toUs((segmentNum - startNumber) * duration);
    }

    public long getSegmentDurationUs(long segmentNum, long periodDurationUs) {
        if (segmentTimeline != null) {
            return toUs(segmentTimeline.get((int) (segmentNum - startNumber))[1]);
        }
        long count = getSegmentCount(periodDurationUs);
        // The last segment of a bounded period is clipped: in a 10 s period with 4 s segments, the
        // third starts at 8 s and lasts 2 s.
        if (count != -1 && segmentNum == startNumber + count - 1) {
            return periodDurationUs - getSegmentTimeUs(segmentNum);
        }
        return toUs(duration);
    }

    public long getSegmentNum(long timeUs, long periodDurationUs) {
        long count = getSegmentCount(periodDurationUs);
        if (segmentTimeline == null) {
            // Floor division finds the containing segment, clamped to the last one when bounded.
            // For example, 11 s in a 10 s period with 4 s segments gives startNumber + 2.
            long num = startNumber + timeUs / toUs(duration);
            return count == -1 ? num : Math.min(num, startNumber + count - 1);
        }
        long num = startNumber;
        // Linear scan for the last entry starting at or before timeUs; times before the first
        // entry yield startNumber.
        while (num + 1 < startNumber + count && getSegmentTimeUs(num + 1) <= timeUs) {
            num++;
        }
        return num;
    }

    public long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs) {
        return startNumber;
    }

    public long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs) {
        long count = getSegmentCount(periodDurationUs);
        if (count != -1) {
            return count;
        }
        // Counts whole segments elapsed since the period start plus the offset, never negative;
        // for example, 9 s elapsed with 4 s segments gives 2.
        long availableUs = nowUnixTimeUs - periodStartUnixTimeUs + availabilityTimeOffsetUs;
        return Math.max(0, availableUs / toUs(duration));
    }

    public RangedUri getSegmentUrl(SegmentIndexContract representation, long segmentNum) {
        // mediaSegments is indexed by segmentNum minus startNumber.
        return mediaSegments.get((int) (segmentNum - startNumber));
    }

    public boolean isExplicit() {
        return segmentTimeline != null;
    }
}
