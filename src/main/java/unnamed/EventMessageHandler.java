/*
 * Pairs a handler for delivering DASH event messages with one emsg decoder that is reused for
 * every sample. The decoder copies the buffer's readable bytes and pulls two strings with a shared
 * cursor. It then reads two 8-byte numbers and the trailing message bytes, returning null when the
 * sample is too short.
 */
package unnamed;

import android.os.Handler;

import java.nio.ByteBuffer;
import java.util.Arrays;

/** Owner of DASH event outputs: their emsg decoder and the handler that receives their messages. */
public final class EventMessageHandler {
    public final Handler handler;
    public final Decoder decoder = new Decoder();

    public EventMessageHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Decodes an emsg sample: scheme and value as NUL-ended strings, duration (ms) and id as
     * 8-byte big-endian values, then the message data.
     */
    public static final class Decoder {
        public MetadataList decode(MetadataBuffer buffer) {
            ByteBuffer data = buffer.data;
            // Copies from position to limit out of the backing array, so the buffer must be
            // array-backed; its position is left where it was.
            byte[] bytes = Arrays.copyOfRange(data.array(), data.arrayOffset() + data.position(), data.arrayOffset() + data.limit());
            // A one-element array serves as a cursor that readString moves past each string and
            // its NUL.
            int[] at = {0};
            String scheme = readString(bytes, at);
            String value = readString(bytes, at);
            // Needs both strings plus 16 more bytes. A scheme ending with NUL at index 3 and a
            // value ending at index 6 leave the cursor at 7, so at least 23 bytes are required.
            if (scheme == null || value == null || at[0] + 16 > bytes.length) {
                return null;
            }
            // ByteBuffer reads big-endian by default, so the duration comes from the 8 bytes at
            // the cursor and the id from the next 8.
            ByteBuffer numbers = ByteBuffer.wrap(bytes, at[0], 16);
            long durationMs = numbers.getLong();
            long id = numbers.getLong();
            // Everything after the two numbers becomes the message data, which may be empty.
            return new MetadataList(new EmsgEntry(scheme, value, durationMs, id, Arrays.copyOfRange(bytes, at[0] + 16, bytes.length)));
        }

        private static String readString(byte[] bytes, int[] at) {
            // With no NUL before the end, null is returned and the cursor stays where it was.
            for (int i = at[0]; i < bytes.length; i++) {
                if (bytes[i] == 0) {
                    String s = MediaUtils.decodeUtf8(Arrays.copyOfRange(bytes, at[0], i));
                    at[0] = i + 1;
                    return s;
                }
            }
            return null;
        }
    }
}
