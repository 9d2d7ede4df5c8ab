/*
 * Splits the whole payload into blocks separated by blank lines and requires the first block to be
 * the header. Each later block with a timing line becomes one TimedCues holding a single cue. Cues
 * that start at or after options.startTimeUs are emitted as soon as they are parsed. Earlier cues
 * are held back and emitted at the end, and only when outputAllCues is set.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * WebVTT parser: a "WEBVTT" header block, then cue blocks of a timing line
 * ("00:01.000 --> 00:02.500 align:start position:30% line:80% size:50%") and text lines. Each cue
 * goes to the output as TimedCues; a malformed file throws IllegalArgumentException.
 */
public class SubtitleParser {
    /** New cues are shown together with the ones still on screen. */
    public int getCueReplacementBehavior() {
        return 1;
    }

    public void parse(byte[] data, int offset, int length, ParseOptions options, ValueConsumer output) {
        // CRLF is turned into LF first, so the split works for both line endings; lines holding
        // only whitespace also separate blocks.
        String[] blocks = new String(data, offset, length, StandardCharsets.UTF_8).replace("\r\n", "\n").split("\n\\s*\n");
        if (!blocks[0].startsWith("WEBVTT")) {
            throw new IllegalArgumentException("Missing WEBVTT header");
        }
        List<TimedCues> before = new ArrayList<>();
        for (int block = 1; block < blocks.length; block++) {
            String[] lines = blocks[block].trim().split("\n");
            // A block may open with an identifier line, in which case the timing line is the
            // second line. A block with no "-->" in either place is skipped.
            int timingLine = lines[0].contains("-->") ? 0 : 1;
            if (timingLine >= lines.length || !lines[timingLine].contains("-->")) {
                continue;
            }
            String[] timing = lines[timingLine].trim().split("\\s+");
            CueBuilder builder = new CueBuilder();
            builder.startTime = parseTimeUs(timing[0]);
            builder.endTime = parseTimeUs(timing[2]);
            for (int i = 3; i < timing.length; i++) {
                applySetting(builder, timing[i]);
            }
            StringBuilder text = new StringBuilder();
            for (int i = timingLine + 1; i < lines.length; i++) {
                text.append(i > timingLine + 1 ? "\n" : "").append(lines[i]);
            }
            builder.text = text.toString();
            // Duration is end minus start: 00:01.000 --> 00:02.500 gives a start of 1,000,000 and
            // a duration of 1,500,000.
            TimedCues cues = new TimedCues(Collections.singletonList(builder.build()), builder.startTime, builder.endTime - builder.startTime);
            if (builder.startTime >= options.startTimeUs) {
                output.accept(cues);
            } else if (options.outputAllCues) {
                before.add(cues);
            }
        }
        // Held-back cues are emitted last, after every later cue, in file order.
        for (TimedCues cues : before) {
            output.accept(cues);
        }
    }

    public void reset() {
    }

    static long parseTimeUs(String time) {
        String[] parts = time.split("[:.]");
        long ms = 0;
        // Every field except the last is folded in base 60: "01:02:03.500" gives 3723 s, then
        // 3,723,500 ms and 3,723,500,000.
        for (int i = 0; i < parts.length - 1; i++) {
            ms = ms * 60 + Long.parseLong(parts[i]);
        }
        // The last field counts as whole milliseconds, so "00:01.5" gives 1.005 s; three digits
        // are needed.
        return (ms * 1000 + Long.parseLong(parts[parts.length - 1])) * 1000;
    }

    private static void applySetting(CueBuilder builder, String setting) {
        int colon = setting.indexOf(':');
        if (colon < 0) {
            return;
        }
        String name = setting.substring(0, colon), value = setting.substring(colon + 1);
        switch (name) {
            case "align":
                // start maps to 1, center to 2, end to 3, left to 4 and right to 5; an unknown
                // value gives 0, from indexOf's -1.
                builder.textAlignment = 1 + List.of("start", "center", "end", "left", "right").indexOf(value);
                break;
            case "position":
                builder.position = percent(value);
                break;
            case "line":
                builder.line = percent(value);
                // line is always stored as a fraction with lineType 0, so "line:3" gives 0.03.
                builder.lineType = 0;
                break;
            case "size":
                builder.size = percent(value);
                break;
            default:
                break;
        }
    }

    private static float percent(String value) {
        // "30%" gives 0.3; a value that is not a number throws NumberFormatException.
        return Float.parseFloat(value.replace("%", "")) / 100f;
    }
}
