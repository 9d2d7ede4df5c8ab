/*
 * Text helpers for media parsing: UTF-8 decoding and xs:dateTime parsing to epoch milliseconds.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

/** Media text helpers. */
public final class MediaUtils {
    private MediaUtils() {
    }

    public static String decodeUtf8(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** An xs:dateTime in ms since the epoch; without a zone it is UTC. */
    public static long parseDateTime(String value) throws ParseFailureException {
        String text = value.trim();
        try {
            // When the text has an offset or Z, that zone is used; 1970-01-01T00:00:01Z gives
            // 1000.
            return OffsetDateTime.parse(text).toInstant().toEpochMilli();
        } catch (DateTimeParseException ignored) {
            try {
                // The text is read as a local time at UTC only when the offset form fails; if that
                // fails too, the thrown error wraps the second failure.
                return LocalDateTime.parse(text).toInstant(ZoneOffset.UTC).toEpochMilli();
            } catch (DateTimeParseException e) {
                throw new ParseFailureException("Invalid date/time format: " + value, e);
            }
        }
    }
}
