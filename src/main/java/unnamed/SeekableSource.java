/*
 * Seek source that also maps byte positions to times and reports the data end and average bitrate.
 */
package unnamed;

public interface SeekableSource extends SeekableMedia {
    long getTimeUs(long position);

    long getDataEndPosition();

    int getAverageBitrate();
}
