package unnamed;

/** A DASH representation's segment index, under the names its callers use. */
public interface SegmentIndexContract {
    long getDurationUs();

    long getTimeUs(long segmentNum);

    long getSegmentEndTime(long time, long defaultSegmentDurationUs);

    RangedUri getSegmentUrl(long segmentNum);

    long getSegmentNumber(long periodDurationUs, long nowUnixTimeUs);

    long getSegmentStartUs(long segmentNum, long periodDurationUs);

    long getSegmentCountAt(long timeUs, long periodDurationUs);

    long getSegmentIndexAt(long periodDurationUs);

    long getSegmentDurationUs(long periodDurationUs, long nowUnixTimeUs);

    boolean isExplicit();
}
