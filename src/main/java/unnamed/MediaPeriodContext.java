/*
 * Immutable track format built from a MediaPeriodContextBuilder. buildUpon copies the four fields
 * into a fresh builder, so a variant can be changed and built without touching this object.
 */
package unnamed;

/** A track format: container and sample MIME types, codecs and how new cues replace old ones. */
public final class MediaPeriodContext {
    public final String mimeType;
    public final String sampleMimeType;
    public final String codecs;
    public final int cueReplacementBehavior;

    public MediaPeriodContext(MediaPeriodContextBuilder builder) {
        this.mimeType = builder.mimeType;
        this.sampleMimeType = builder.sampleMimeType;
        this.codecs = builder.codecs;
        this.cueReplacementBehavior = builder.cueReplacementBehavior;
    }

    public MediaPeriodContextBuilder buildUpon() {
        // Each call returns a new builder, so changes made to it never reach this object.
        MediaPeriodContextBuilder builder = new MediaPeriodContextBuilder();
        builder.mimeType = mimeType;
        builder.sampleMimeType = sampleMimeType;
        builder.codecs = codecs;
        builder.cueReplacementBehavior = cueReplacementBehavior;
        return builder;
    }
}
