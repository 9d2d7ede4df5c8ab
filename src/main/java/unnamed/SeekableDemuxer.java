/*
 * Base for a demuxer that reads samples and seeks. Subclasses implement readSample and seek, while
 * reset clears the shared timing state.
 */
package unnamed;

public abstract class SeekableDemuxer {
    public SampleSink trackOutput;
    public OutputHandler extractorOutput;
    public StreamSeeker seeker;
    public long durationUs;
    public long readPosition;
    public long timeUs;
    public int state;
    public int pendingFlags;
    public long lastSampleUs;
    public boolean eos;
    public boolean seeking;
    public final PacketReader packetReader = new PacketReader();
    public DisabledSortedQueue seekPoint = new DisabledSortedQueue(22, false);

    public void setTimeUs(long timeUs) {
        this.timeUs = timeUs;
    }

    /**
     * Passing true also replaces the seek point, rewinds readPosition to 0 and sets state 0;
     * passing false only sets state 1. Either way durationUs becomes -1 and timeUs becomes 0.
     */
    public void reset(boolean dropSeekPoint) {
        if (dropSeekPoint) {
            this.seekPoint = new DisabledSortedQueue(22, false);
            this.readPosition = 0L;
            this.state = 0;
        } else {
            this.state = 1;
        }
        this.durationUs = -1L;
        this.timeUs = 0L;
    }

    public abstract long readSample(ReusableByteArray packet);

    public abstract boolean seek(ReusableByteArray packet, long timeUs, DisabledSortedQueue seekPoint) throws ParserException;
}
