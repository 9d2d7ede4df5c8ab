/*
 * Presents a DASH representation whose segments come from a SegmentIndex and serves as its own
 * segment index contract. Most queries pass straight to the stored index.
 * getNextSegmentAvailableTimeUs computes its value here, and the initialization and index URIs are
 * reported as null.
 */
package unnamed;

import java.util.ArrayList;

/** Forwards each call to the wrapped SegmentIndex. */
public final class TimelineSegmentIndex extends DashRepresentation implements SegmentIndexContract {
    public final SegmentIndex index;

    public TimelineSegmentIndex(MediaPeriodContext format, ReadOnlyList baseUrls, SegmentIndex segmentBase, ArrayList descriptors) {
        super(format, baseUrls, segmentBase, descriptors);
        // The same index is given to the superclass and also kept here for the delegating calls.
        this.index = segmentBase;
    }

    @Override public final long getFirstSegmentNum() {
        return this.index.startNumber;
    }

    @Override public final long getTimeUs(long segmentNum) {
        return this.index.getSegmentTimeUs(segmentNum);
    }

    @Override public final long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs) {
        SegmentIndex segmentIndex = this.index;
        // When a segment timeline is present, no next-availability time is computed and UNSET is
        // returned.
        if (segmentIndex.segmentTimeline != null) {
            return SegmentIndex.UNSET;
        }
        long firstSegment = segmentIndex.getFirstAvailableSegmentNum(periodDurationUs, nowUnixTimeUs);
        long nextSegment = segmentIndex.getAvailableSegmentCount(periodDurationUs, nowUnixTimeUs) + firstSegment;
        long nextStartUs = segmentIndex.getSegmentTimeUs(nextSegment);
        // The result is the end of the segment after the last available one, minus the
        // availability offset. For example, first segment 10 and count 5 give segment 15; a start
        // of 30000000 plus a duration of 2000000 minus an offset of 500000 gives 31500000.
        return segmentIndex.getSegmentDurationUs(nextSegment, periodDurationUs) + nextStartUs - segmentIndex.availabilityTimeOffsetUs;
    }

    @Override public final RangedUri getSegmentUrl(long segmentNum) {
        // This representation is passed in so the index can build the URL from it.
        return this.index.getSegmentUrl(this, segmentNum);
    }

    @Override public final long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs) {
        return this.index.getFirstAvailableSegmentNum(periodDurationUs, nowUnixTimeUs);
    }

    @Override public final long getSegmentDurationUs(long segmentNum, long periodDurationUs) {
        return this.index.getSegmentDurationUs(segmentNum, periodDurationUs);
    }

    @Override public final long getSegmentNum(long timeUs, long periodDurationUs) {
        return this.index.getSegmentNum(timeUs, periodDurationUs);
    }

    @Override public final long getSegmentCount(long periodDurationUs) {
        return this.index.getSegmentCount(periodDurationUs);
    }

    @Override public final long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs) {
        return this.index.getAvailableSegmentCount(periodDurationUs, nowUnixTimeUs);
    }

    @Override public final boolean isExplicit() {
        return this.index.isExplicit();
    }

    @Override public final String getInitializationUri() {
        return null;
    }

    @Override public final SegmentIndexContract getRepresentation() {
        // Returns itself, since this class implements the contract directly.
        return this;
    }

    @Override public final RangedUri getIndexUri() {
        return null;
    }
}
