/*
 * An immutable trio of attribute values, stored exactly as passed, with no checks on the integer
 * codes.
 */
package unnamed;

/** Audio attributes to play with (android.media.AudioAttributes values). */
public final class AudioConfig {
    public final int contentType;
    public final int flags;
    public final int usage;

    public AudioConfig(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }
}
