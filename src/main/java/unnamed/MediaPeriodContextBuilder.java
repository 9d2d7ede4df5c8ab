/*
 * Mutable fields that the MediaPeriodContext constructor reads once.
 */
package unnamed;

/** Builds a MediaPeriodContext. */
public final class MediaPeriodContextBuilder {
    public String mimeType;
    public String sampleMimeType;
    public String codecs;
    public int cueReplacementBehavior;
}
