/*
 * Robolectric tests for OggSeeker over a synthetic stream of 100 equal Ogg pages. The seeker first
 * reads toward the end of the stream to learn the total granule count. It then bisects and skips
 * pages toward a target granule, while an extractor-style loop feeds each returned position back
 * into the input. Passing the total up front skips the scan, and a payload with no page capture
 * pattern ends in ContainerParseException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OggSeekerTest {
    /** 100 pages of 1000-byte bodies (1031 bytes each), granule 10000 per page, the last one flagged end of stream. */
    static byte[] oggStream() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int p = 1; p <= 100; p++) {
            byte[] header = new byte[31];
            header[0] = 'O'; header[1] = 'g'; header[2] = 'g'; header[3] = 'S';
            // Byte 5 is the header-type flag, and it is set to 4 only on page 100 to mark end of
            // stream.
            header[5] = (byte) (p == 100 ? 4 : 0);
            long granule = p * 10000L;
            for (int i = 0; i < 8; i++) {
                // The granule position is stored little-endian in bytes 6 to 13; page p carries p
                // × 10000, so the last page holds the total, 1,000,000.
                header[6 + i] = (byte) (granule >>> (8 * i));
            }
            header[26] = 4;
            header[27] = (byte) 255; header[28] = (byte) 255; header[29] = (byte) 255; header[30] = (byte) 235;
            out.write(header, 0, 31);
            out.write(new byte[1000], 0, 1000);
        }
        return out.toByteArray();
    }

    /** Drives the seeker as an extractor does: each non-negative result is the next read position. */
    static long run(OggSeeker seeker, MediaInput input) throws Exception {
        long result;
        // The loop stops on a negative result, which ends the seek, or once state is 4, in which
        // case the last position is returned without being applied.
        while ((result = seeker.read(input)) >= 0 && seeker.state != 4) {
            input.setPosition(result);
        }
        return result;
    }

    @Test
    public void scansForTotalThenBisectsAndSkipsToTarget() throws Exception {
        byte[] data = oggStream();
        MediaInput input = new MediaInput(data, true);
        OggSeeker seeker = new OggSeeker(null, 0, data.length, -1, 0, false);
        assertEquals(0, seeker.state);

        // From state 0, the first read returns a position inside the stream (103100 − 65307 =
        // 37793) and moves the seeker to state 1.
        assertEquals(data.length - 65307, seeker.read(input)); // jumps toward the last page
        assertEquals(1, seeker.state);
        input.setPosition(data.length - 65307);
        // Reading from there finds the end-of-stream page, records its granule as the total and
        // returns 0, so the extractor rewinds.
        assertEquals(0, seeker.read(input)); // back to the first payload page
        assertEquals(1_000_000, seeker.totalGranules);
        assertEquals(4, seeker.state);

        input.setPosition(0);
        seeker.startSeek(500_500);
        // Target 500500 falls on page 50 (granule 500000). The result encodes that granule as
        // −(granule + 2), and the input is left at 50 × 1031 = 51550, where page 51 starts.
        assertEquals(-(500_000 + 2), run(seeker, input)); // the last page at or before the target
        assertEquals(4, seeker.state);
        assertEquals(50 * 1031, input.getPosition());

        SeekPointPair points = seeker.createSeekMap().getSeekPoints(500_000);
        // For granule 500000, the first seek point is 103100 / 2 − 30000 = 21550.
        assertEquals(data.length / 2 - 30000, points.first.position);
    }

    @Test
    public void givenTotalSkipsTheScanAndNoGranulesGiveNoSeekMap() throws Exception {
        OggSeeker known = new OggSeeker(null, 0, 1000, 1000, 480_000, false);
        assertEquals(4, known.state);
        known.startSeek(1_000_000_000L);
        // A target beyond the known total of 480000 is held to total − 1.
        assertEquals(479_999, known.targetGranule);
        assertEquals(null, new OggSeeker(null, 0, 1000, 1000, 0, true).createSeekMap());
    }

    @Test(expected = ContainerParseException.class)
    public void garbageInPayloadIsMalformed() throws Exception {
        byte[] data = new byte[200_000];
        OggSeeker seeker = new OggSeeker(null, 0, data.length, data.length, 1000, false);
        seeker.startSeek(500);
        MediaInput input = new MediaInput(data, true);
        // All-zero bytes hold no capture pattern, so skipping with no limit (−1) finds no page.
        assertFalse(new PageHeaderData().skipToNextPage(input, -1));
        input.setPosition(0);
        run(seeker, input);
    }
}
