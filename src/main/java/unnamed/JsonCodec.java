package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** JSON message codec (UTF-8 JSON text), and the decoder of stored preference strings. */
public final class JsonCodec {
    public static final JsonCodec INSTANCE = new JsonCodec();
    static final String LIST_PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu";

    public ByteBuffer encodeMessage(Object message) {
        if (message == null) return null;
        Object wrapped = JSONObject.wrap(message);
        String text = wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        return buffer;
    }

    public Object decodeMessage(ByteBuffer message) {
        if (message == null) return null;
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            return new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    /** A list string (after the list prefix) goes to the codec; any other text is read as a number. */
    public static Object decode(String stored, ValueCodecAdapter codec) {
        if (stored.startsWith(LIST_PREFIX)) {
            return codec.decode(stored.substring(LIST_PREFIX.length()));
        }
        try {
            return Double.valueOf(stored);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
