/*
 * Serializes cue texts and their shared duration into one byte array through a DataOutputStream.
 * Only each cue's text is kept; alignment, line, position and size are not written.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

/** Encodes cues with their duration into one sample: duration, count, then each cue's text. */
public final class CueSampleEncoder {
    private CueSampleEncoder() {
    }

    /**
     * The layout is an 8-byte big-endian duration, a 4-byte cue count, then for each cue a 2-byte
     * length and modified UTF-8 bytes. One cue "Hi" with durationUs 1000 gives 8 + 4 + 2 + 2 = 16
     * bytes.
     */
    public static byte[] encode(List<CueProperties> cues, long durationUs) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeLong(durationUs);
            out.writeInt(cues.size());
            for (CueProperties cue : cues) {
                // A null text is written as the four characters "null". A text over 65535 encoded
                // bytes makes writeUTF throw, which surfaces as IllegalStateException.
                out.writeUTF(String.valueOf(cue.text));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
