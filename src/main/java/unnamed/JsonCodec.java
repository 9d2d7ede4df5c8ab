/*
 * Turns message objects into UTF-8 JSON bytes in a direct ByteBuffer through org.json. It also
 * reads stored preference strings back as lists or Doubles, chosen by their leading marker. The
 * shared stateless INSTANCE does the encoding; decode is static and needs the caller's
 * ValueCodecAdapter for list payloads.
 */
package unnamed;

import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** JSON message encoder (UTF-8 JSON text), and the decoder of stored preference strings. */
public final class JsonCodec {
    public static final JsonCodec INSTANCE = new JsonCodec();
    static final String LIST_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu";
    static final String DOUBLE_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu";

    public ByteBuffer encodeMessage(Object message) {
        if (message == null) return null;
        Object wrapped = JSONObject.wrap(message);
        // wrap leaves a String unchanged, so it is quoted and escaped here to form a JSON string
        // literal. Maps, collections and numbers already print as JSON text through valueOf.
        String text = wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        return buffer;
    }

    /**
     * A list string (after the list prefix) goes to the codec; any other text, after the double
     * prefix if it has one, is read as a number.
     */
    public static Object decode(String stored, ValueCodecAdapter codec) {
        // The list prefix is tested first. Text with neither prefix is parsed as a number
        // directly, so "2" gives 2.0 and "abc" gives null.
        if (stored.startsWith(LIST_PREFIX)) {
            return codec.decode(stored.substring(LIST_PREFIX.length()));
        }
        if (stored.startsWith(DOUBLE_PREFIX)) {
            stored = stored.substring(DOUBLE_PREFIX.length());
        }
        try {
            return Double.valueOf(stored);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
