/*
 * Maps a format's sample MIME type to a fallback decoder type by fixed string checks.
 */
package unnamed;

/** MIME types a decoder of another type can also play. */
public final class CodecMimeTypes {
    private CodecMimeTypes() {
    }

    /** E-AC3 JOC plays on an E-AC3 decoder; Dolby Vision on HEVC or AVC by its profile; else null. */
    public static String alternativeMimeType(MediaPeriodContext format) {
        if ("audio/eac3-joc".equals(format.sampleMimeType)) {
            return "audio/eac3";
        }
        // Dolby Vision needs a codecs string, whose prefix picks the base codec; for example,
        // dvhe.05.06 gives video/hevc.
        if ("video/dolby-vision".equals(format.sampleMimeType) && format.codecs != null) {
            if (format.codecs.startsWith("dvhe") || format.codecs.startsWith("dvh1")) {
                return "video/hevc";
            }
            if (format.codecs.startsWith("dvav") || format.codecs.startsWith("dva1")) {
                return "video/avc";
            }
        }
        // Also reached for Dolby Vision that has no codecs string or an unrecognised prefix.
        return null;
    }
}
