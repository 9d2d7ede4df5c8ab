/*
 * Drives SubtitleExtractor end to end: a WebVTT document is read from a MediaInput, parsed into
 * cues and written as samples to a SampleBuffer track of an OutputHandler, whose bytes text()
 * decodes again. It also checks that seeking replays cues, that bad input throws ParserException,
 * and how CueBuilder fills unset cue fields from the text alignment.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.Layout;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubtitleExtractorTest {
    /**
     * The 3 s cue comes before the 1 s one, and the second has a numeric id and an align setting,
     * so the test can see samples written in document order.
     */
    static final byte[] VTT = ("WEBVTT\n\n00:03.000 --> 00:04.000\nsecond\n\n"
            + "1\n00:01.000 --> 00:02.500 align:left\nfirst\n").getBytes(StandardCharsets.UTF_8);

    /**
     * Copies sample i out of the track's data queue by its offset and size, skips the leading long
     * and int, and returns the string written with writeUTF.
     */
    static String text(SampleBuffer queue, int i) throws Exception {
        byte[] sample = new byte[queue.sizes[i]];
        queue.dataQueue.read(queue.offsets[i], sample, 0, sample.length);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(sample));
        in.readLong();
        in.readInt();
        return in.readUTF();
    }

    @Test
    public void readsParsesWritesAndReplaysFromSeekTime() throws Exception {
        MediaPeriodContextBuilder source = new MediaPeriodContextBuilder();
        source.sampleMimeType = "text/vtt";
        SubtitleExtractor extractor = new SubtitleExtractor(new SubtitleParser(), new MediaPeriodContext(source));
        OutputHandler output = new OutputHandler(new MemoryPool());
        extractor.init(output);
        MediaInput input = new MediaInput(VTT, false);
        int result;
        // read returns 0 while it has more to do; the loop ends on the first other result,
        // expected to be -1.
        do {
            result = extractor.read(input, new SeekPosition());
        } while (result == 0);
        assertEquals(-1, result);
        assertEquals(4, extractor.state);

        SampleBuffer track = output.tracks.get(0);
        // Cues go out in one shared sample type, with the source's MIME type kept in codecs.
        assertEquals("application/x-media3-cues", track.format.mimeType);
        assertEquals("text/vtt", track.format.codecs);
        assertEquals(2, track.sampleCount);
        assertEquals(3_000_000, track.timesUs[0]);
        assertEquals(1_000_000, track.timesUs[1]);
        assertEquals("first", text(track, 1));

        // Seeking to 3.5 s replays only the cue still showing then, 3 s to 4 s; the 1 s to 2.5 s
        // cue has already ended.
        extractor.seek(0, 3_500_000);
        assertEquals(3, extractor.state);
        // The input is already used up, so the replay comes from the cues parsed before.
        assertEquals(-1, extractor.read(input, new SeekPosition()));
        assertEquals(3, track.sampleCount);
        assertEquals(3_000_000, track.timesUs[2]);

        extractor.seek(0, 500_000); // before the first cue: replays all of them
        extractor.read(input, new SeekPosition());
        assertEquals(5, track.sampleCount);
        // The replay writes the 1 s cue first, in time order, while the first pass kept document
        // order.
        assertEquals(1_000_000, track.timesUs[3]);
    }

    @Test(expected = ParserException.class)
    public void malformedInputIsAParserException() throws Exception {
        SubtitleExtractor extractor = new SubtitleExtractor(new SubtitleParser(), new MediaPeriodContext(new MediaPeriodContextBuilder()));
        extractor.init(new OutputHandler(new MemoryPool()));
        // Text without the WEBVTT header line; read must throw ParserException rather than return
        // a result.
        extractor.read(new MediaInput("00:01.000 --> 00:02.000\nx".getBytes(StandardCharsets.UTF_8), true), new SeekPosition());
    }

    @Test
    public void cueBuilderFillsUnsetValuesFromAlignment() {
        CueBuilder builder = new CueBuilder();
        builder.textAlignment = 4;
        builder.position = 0.3f;
        // Alignment code 4 with position 0.3 gives anchor 0, ALIGN_NORMAL and size 0.7, which is 1
        // - 0.3.
        CueProperties left = builder.build();
        assertEquals(0.3f, left.position, 0f);
        assertEquals(0, left.positionAnchor);
        assertEquals(Layout.Alignment.ALIGN_NORMAL, left.textAlignment);
        assertEquals(0.7f, left.size, 1e-6f);

        // Nothing set gives position 0.5, anchor 1 and the full size 1.0.
        CueProperties centre = new CueBuilder().build();
        assertEquals(0.5f, centre.position, 0f);
        assertEquals(1, centre.positionAnchor);
        assertEquals(1.0f, centre.size, 0f);

        CueBuilder outside = new CueBuilder();
        outside.lineType = 0;
        outside.line = 1.5f;
        // With line type 0, a line of 1.5 is cut to 1.0.
        assertEquals(1.0f, outside.build().line, 0f);

        CueBuilder unknown = new CueBuilder();
        unknown.textAlignment = 9;
        // An alignment code with no mapping gives a null Layout.Alignment.
        assertNull(unknown.build().textAlignment);
    }
}
