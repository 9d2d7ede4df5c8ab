/*
 * Holds one or more formats, where MetadataRepoFactory.checkArgument checks for an empty array,
 * and stores the array uncopied.
 */
package unnamed;

/** A group of tracks that carry the same content in different formats. */
public final class TrackGroupInfo {
    public final MediaPeriodContext[] formats;
    public final int length;

    public TrackGroupInfo(MediaPeriodContext... formats) {
        MetadataRepoFactory.checkArgument(formats.length > 0);
        this.formats = formats;
        this.length = formats.length;
    }
}
