/*
 * Tests three pieces of DASH playback code. DashEventOutput takes event-message samples, posts an
 * EventTiming to the handler only for the one accepted message, and empties its sample queue
 * afterwards. TimelineSegmentIndex forwards timing questions to either a fixed-duration or an
 * explicit-timeline SegmentIndex. DataSpec.subrange shifts the position and shortens the length.
 * The helpers emsg and write build an event-message payload and push it into the output as one
 * sample.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashEventOutputTest {
    /**
     * Payload layout: scheme and value, each ending in a zero byte, then two big-endian longs (0
     * and 7) filling 16 bytes, then the UTF-8 data.
     */
    static byte[] emsg(String scheme, String value, String data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes((scheme + "\0" + value + "\0").getBytes(StandardCharsets.UTF_8));
        out.writeBytes(ByteBuffer.allocate(16).putLong(0).putLong(7).array());
        out.writeBytes(data.getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    static void write(DashEventOutput output, long timeUs, byte[] sample) {
        ReusableByteArray input = new ReusableByteArray();
        // The reusable array is reset to exactly the sample's length, so appendData reads the
        // whole sample and nothing more.
        input.reset(sample, sample.length);
        output.appendData(input, sample.length, 0);
        // Commits the appended bytes as one sample at the given time, of the full length and with
        // no offset.
        output.sampleMetadata(timeUs, 1, sample.length, 0, null);
    }

    @Test
    public void postsManifestExpiryForDashEventsAndDiscardsWhatItRead() throws Exception {
        List<Object> posted = new ArrayList<>();
        // Messages whose what is not 1 are still added, as null, so the size check below counts
        // every posted message.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> posted.add(msg.what == 1 ? msg.obj : null));
        DashEventOutput output = new DashEventOutput(new EventMessageHandler(handler), new MemoryPool());
        write(output, 5_000_000, emsg("urn:mpeg:dash:event:2012", "1", "2024-01-01T00:00:00Z"));
        write(output, 6_000_000, emsg("urn:mpeg:dash:event:2012", "4", "2024-01-01T00:00:00Z"));
        write(output, 7_000_000, emsg("urn:other", "1", "2024-01-01T00:00:00Z"));
        write(output, 8_000_000, emsg("urn:mpeg:dash:event:2012", "3", "not a date"));
        // Posted messages only run when the main looper is idled, so nothing is recorded before
        // this line.
        shadowOf(Looper.getMainLooper()).idle();

        // Of the four samples, only the first (the DASH scheme, value "1" and a parsable
        // timestamp) posts anything.
        assertEquals(1, posted.size());
        EventTiming timing = (EventTiming) posted.get(0);
        assertEquals(5_000_000, timing.eventTimeUs);
        // The event's data string, read as a UTC timestamp in milliseconds.
        assertEquals(1704067200000L, timing.manifestPublishTimeMs);
        // The output discards what it read, so both the sample count and the buffered data are
        // back to zero.
        assertEquals(0, output.sampleQueue.sampleCount);
        assertEquals(0, output.sampleQueue.dataQueue.length);
    }

    @Test
    public void timelineSegmentIndexForwardsToItsSegmentIndex() {
        ReadOnlyList baseUrls = ReadOnlyList.builder().add("https://example.com/").build();
        // Reading the asserts below: a timescale of 1000, a start number of 1 and a duration of
        // 2000 make 2 s segments, so segment 3 starts at (3 - 1) x 2 s = 4 s.
        SegmentIndex fixed = new SegmentIndex(1000, 0, 1, 2000, null, null, 500_000, 0);
        TimelineSegmentIndex index = new TimelineSegmentIndex(new MediaPeriodContext(new MediaPeriodContextBuilder()), baseUrls, fixed, new ArrayList());
        assertEquals(11_500_000, index.getNextSegmentAvailableTimeUs(10_000_000, 0)); // 5 segments: 10 s + 2 s - 0.5 s
        assertEquals(1, index.getFirstSegmentNum());
        assertEquals(4_000_000, index.getTimeUs(3));
        // 10 s of 2 s segments gives 5 segments, and 5 s falls in segment 1 + 5 / 2 = 3.
        assertEquals(5, index.getSegmentCount(10_000_000));
        assertEquals(3, index.getSegmentNum(5_000_000, 10_000_000));

        // The timeline entries are {start, duration} in timescale units, so segment 2 starts at
        // 1000 and lasts 3000, that is 3 s.
        SegmentIndex timeline = new SegmentIndex(1000, 0, 1, 0, Arrays.asList(new long[]{0, 1000}, new long[]{1000, 3000}),
                Collections.singletonList(new RangedUri("seg1.m4s", 0, -1)), 0, 0);
        TimelineSegmentIndex explicit = new TimelineSegmentIndex(new MediaPeriodContext(new MediaPeriodContextBuilder()), baseUrls, timeline, new ArrayList());
        // An explicit timeline does not compute this time and returns Long.MIN_VALUE + 1.
        assertEquals(-9223372036854775807L, explicit.getNextSegmentAvailableTimeUs(10_000_000, 0));
        assertEquals(3_000_000, explicit.getSegmentDurationUs(2, 10_000_000));
        assertEquals("seg1.m4s", explicit.getSegmentUrl(1).uri);
    }

    @Test
    public void dataSpecSubrange() {
        DataSpec spec = new DataSpec(Uri.parse("https://example.com/a"), 1, null, Collections.emptyMap(), 100, 50, null, 0);
        // Position 100 plus 20 gives 120, and the length 50 minus 20 leaves 30.
        DataSpec sub = spec.subrange(20);
        assertEquals(120, sub.position);
        assertEquals(30, sub.length);
        assertEquals("DataSpec[GET https://example.com/a, 120, 30, null, 0]", sub.toString());
        assertEquals(spec, spec.subrange(0));
        // An offset equal to the full length of 50 would leave nothing and is rejected.
        assertThrows(IllegalArgumentException.class, () -> spec.subrange(50));
    }
}
