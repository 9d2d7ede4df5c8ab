/*
 * Describes one decoder and tests whether a format's codecs string suits it.
 */
package unnamed;

/** A decoder: its MIME type and the codecs strings it takes (empty means any). */
public final class CodecInfo {
    public final String mimeType;
    public final java.util.Set<String> codecs;

    public CodecInfo(String mimeType, java.util.Set<String> codecs) {
        this.mimeType = mimeType;
        this.codecs = codecs;
    }

    /** True when the format's codecs string is one this decoder takes. */
    public boolean isFormatSupported(MediaPeriodContext format, boolean checkPerformance) {
        // Accepts when the set is empty, the format has no codecs string, or that string is
        // listed; checkPerformance is ignored.
        return codecs.isEmpty() || format.codecs == null || codecs.contains(format.codecs);
    }
}
