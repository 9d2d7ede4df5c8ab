/*
 * Maps granule times to byte positions by linear interpolation over the seeker's payload range, so
 * every seek yields a single point rather than a bracketing pair.
 */
package unnamed;

/**
 * Seek map of an OggSeeker that knows its total granules. Times are granules, as in
 * OggSeeker.startSeek; a position is interpolated over the payload and backed off by 30000 bytes.
 */
public final class GranuleSeekMap implements SeekableMedia {
    public final OggSeeker seeker;

    public GranuleSeekMap(OggSeeker seeker) {
        this.seeker = seeker;
    }

    @Override
    public long getDurationUs() {
        return seeker.totalGranules;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekPointPair getSeekPoints(long timeUs) {
        long start = seeker.payloadStart, end = seeker.payloadEnd;
        // Example: payload 0 to 1,000,000 with 10,000 granules and time 5,000 gives 500,000 minus
        // 30,000, so 470,000; time 100 gives -20,000, which MediaUtil.clamp brings within start
        // and end - 1.
        long position = MediaUtil.clamp(start + timeUs * (end - start) / seeker.totalGranules - 30000, start, end - 1);
        SeekPoint point = new SeekPoint(timeUs, position);
        return new SeekPointPair(point, point);
    }
}
