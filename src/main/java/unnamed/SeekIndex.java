/*
 * Seek map built from two parallel lists of times and byte positions, starting with time 0 at the
 * start position. getSeekPoints takes the index binarySearchFloor gives for a target time and
 * pairs that point with the next one. It pairs the point with itself when its time matches the
 * target or it is the last entry. getTimeUs does the same lookup on positions. The average bitrate
 * is computed once, from the byte span and the duration.
 */
package unnamed;

import java.math.RoundingMode;

public final class SeekIndex implements SeekableSource {
    /**
     * Not final, so it can change after construction; averageBitrate stays as computed from the
     * duration given here.
     */
    public long durationUs;
    public final long dataEndPosition;
    public final LongList timeList;
    public final LongList positionList;
    public final int averageBitrate;

    public SeekIndex(long durationUs, long startPosition, long endPosition) {
        this.durationUs = durationUs;
        this.dataEndPosition = endPosition;
        // Entry i of timeList pairs with entry i of positionList.
        this.timeList = new LongList(4);
        this.positionList = new LongList(4);
        timeList.add(0L);
        positionList.add(startPosition);
        // -9223372036854775807L stands for an unknown duration, -2147483647 for an unknown bitrate
        if (durationUs != -9223372036854775807L) {
            // 8,000,000 is 8 bits per byte times 1,000,000 microseconds per second, turning bytes
            // over microseconds into bits per second, rounded half up.
            long bitrate = MediaUtil.scale(endPosition - startPosition, 8000000L, durationUs, RoundingMode.HALF_UP);
            // Zero, negative, or values over Integer.MAX_VALUE fall back to the unknown marker
            // rather than going through the int cast.
            this.averageBitrate = bitrate > 0L && bitrate <= 2147483647L ? (int) bitrate : -2147483647;
            return;
        }
        this.averageBitrate = -2147483647;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final long getDataEndPosition() {
        return this.dataEndPosition;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final int getAverageBitrate() {
        return this.averageBitrate;
    }

    @Override
    public final SeekPointPair getSeekPoints(long timeUs) {
        int index = MediaUtil.binarySearchFloor(timeList, timeUs);
        long firstTimeUs = timeList.get(index);
        SeekPoint firstPoint = new SeekPoint(firstTimeUs, this.positionList.get(index));
        // Example: with times [0, 500000], if the index found for 200000 is 0, the points at 0 and
        // 500000 are paired. A target equal to the found time, or a last index, gives the same
        // point twice.
        if (firstTimeUs == timeUs || index == timeList.size - 1) {
            return new SeekPointPair(firstPoint, firstPoint);
        }
        int next = index + 1;
        return new SeekPointPair(firstPoint, new SeekPoint(timeList.get(next), this.positionList.get(next)));
    }

    @Override
    public final long getTimeUs(long position) {
        // Maps a byte position to the time of the indexed point that binarySearchFloor finds in
        // positionList.
        return this.timeList.get(MediaUtil.binarySearchFloor(this.positionList, position));
    }

    public final boolean isWithinRange(long timeUs) {
        // True when timeUs is less than 100,000 us past the last indexed time; any earlier time
        // also counts, since the difference is negative.
        return timeUs - timeList.get(timeList.size - 1) < 100000L;
    }
}
