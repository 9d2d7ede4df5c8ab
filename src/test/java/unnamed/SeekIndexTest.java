/*
 * Checks SeekIndex, which keeps parallel timeList and positionList entries and looks up in either
 * direction between time and byte position. new SeekIndex(10_000_000, 100, 1100) starts with the
 * single point (0, 100), and the test then appends points by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeekIndexTest {
    @Test
    public void mapsTimeAndPositionThroughItsPoints() {
        SeekIndex index = new SeekIndex(10_000_000, 100, 1100);
        SeekPoint start = new SeekPoint(0, 100);
        // With one point, any time gets that point on both sides.
        SeekPointPair fresh = index.getSeekPoints(5_000_000);
        assertEquals(start, fresh.first);
        assertEquals(start, fresh.second);

        index.timeList.add(1_000_000);
        index.positionList.add(300);
        index.timeList.add(2_000_000);
        index.positionList.add(500);
        // 1.5 s falls between the points at 1 s and 2 s, which bracket it.
        SeekPointPair between = index.getSeekPoints(1_500_000);
        assertEquals(new SeekPoint(1_000_000, 300), between.first);
        assertEquals(new SeekPoint(2_000_000, 500), between.second);
        SeekPointPair exact = index.getSeekPoints(1_000_000);
        assertEquals(exact.first, exact.second);

        // Position lookups round down: 499 maps to the point at 300, 500 to the one at 500, and
        // 50, below every point, to time 0.
        assertEquals(1_000_000, index.getTimeUs(499));
        assertEquals(2_000_000, index.getTimeUs(500));
        assertEquals(0, index.getTimeUs(50));
        // The range ends between 2_099_999 and 2_100_000.
        assertTrue(index.isWithinRange(2_099_999));
        assertFalse(index.isWithinRange(2_100_000));
        // 1000 bytes over 10 s: 800 bits a second; an unknown duration gives the unknown marker.
        assertEquals(800, index.getAverageBitrate());
        assertEquals(-2147483647, new SeekIndex(-9223372036854775807L, 100, 1100).getAverageBitrate());
    }
}
