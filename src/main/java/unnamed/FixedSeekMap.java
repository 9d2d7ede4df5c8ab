/*
 * Answers seeks from two parallel arrays where timesUs[k] pairs with positions[k]; the map is
 * always seekable and reports the duration it was given.
 */
package unnamed;

/** A seek map over fixed (time, position) points in ascending time. */
public final class FixedSeekMap implements SeekableMedia {
    public final long durationUs;
    public final long[] timesUs;
    public final long[] positions;

    public FixedSeekMap(long durationUs, long[] timesUs, long[] positions) {
        this.durationUs = durationUs;
        this.timesUs = timesUs;
        this.positions = positions;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekPointPair getSeekPoints(long timeUs) {
        // MediaUtil.binarySearchFloor picks index i; the arrays must be equally long so
        // positions[i] and positions[i + 1] exist.
        int i = MediaUtil.binarySearchFloor(timesUs, timeUs, true);
        SeekPoint first = new SeekPoint(timesUs[i], positions[i]);
        // With times {0, 1000, 2000} and i = 1: timeUs 1000 is already reached, so both halves are
        // that point; timeUs 1500 gives the pair 1000 and 2000; at the last index there is no
        // later point.
        if (first.timeUs >= timeUs || i == timesUs.length - 1) {
            return new SeekPointPair(first, first);
        }
        return new SeekPointPair(first, new SeekPoint(timesUs[i + 1], positions[i + 1]));
    }
}
