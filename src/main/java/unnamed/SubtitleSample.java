/*
 * compareTo looks only at timeUs, so samples with the same time compare equal whatever their data;
 * Long.compare cannot overflow the way subtraction can.
 */
package unnamed;

/** One encoded cue sample and its time, ordered by time. */
public final class SubtitleSample implements Comparable<SubtitleSample> {
    public final long timeUs;
    public final byte[] data;

    public SubtitleSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }

    @Override
    public int compareTo(SubtitleSample other) {
        return Long.compare(timeUs, other.timeUs);
    }
}
