/*
 * Reads an entire input into a byte buffer, parses it once with the SubtitleParser, and keeps the
 * samples sorted with their times so a later seek can replay them to one cue-format track. The
 * state field orders the calls. init moves 0 to 1, and read moves 1 through 2 to 4. seek sends 2
 * back to 1 and 4 to 3, and a read in state 3 writes the samples from the seek time. release sets
 * 5, after which read and seek fail their state checks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class SubtitleExtractor implements MediaExtractor {
    public final SubtitleParser parser;
    /**
     * Input format rewritten to the cue MIME type, with the original sample MIME type as codecs
     * and the parser's cue replacement behavior.
     */
    public final MediaPeriodContext format;
    /**
     * Wrapper reused for every sample written to the track.
     */
    public final ReusableByteArray subtitleData;
    /**
     * Parsed samples, sorted once parsing ends; sampleTimes mirrors their times in the same order.
     */
    public final ArrayList<SubtitleSample> samples;

    /**
     * Holds the whole input; bytesRead counts how much of it is filled.
     */
    public byte[] buffer;
    public int bytesRead;
    public int state;
    public SampleSink trackOutput;
    /**
     * The value -9223372036854775807 means no seek time is set, so everything is parsed and replay
     * starts at the first sample.
     */
    public long seekTimeUs;
    public long[] sampleTimes;

    public SubtitleExtractor(SubtitleParser parser, MediaPeriodContext format) {
        this.parser = parser;
        this.buffer = MediaUtil.EMPTY_BYTE_ARRAY;
        this.state = 0;
        this.seekTimeUs = -9223372036854775807L;
        this.subtitleData = new ReusableByteArray();
        MediaPeriodContextBuilder builder = format.buildUpon();
        builder.mimeType = MimeTypeUtils.normalize("application/x-media3-cues");
        builder.codecs = format.sampleMimeType;
        builder.cueReplacementBehavior = parser.getCueReplacementBehavior();
        this.format = new MediaPeriodContext(builder);
        this.samples = new ArrayList<>();
        this.sampleTimes = MediaUtil.EMPTY_LONG_ARRAY;
    }

    /**
     * Needs init() first, because trackOutput is assigned there. Each sample is appended as one
     * chunk of its full length and then reported with its time and size.
     */
    public final void writeSample(SubtitleSample sample) {
        MetadataRepoFactory.checkNotNull(this.trackOutput);
        byte[] data = sample.data;
        int sampleLength = data.length;
        this.subtitleData.reset(data, data.length);
        this.trackOutput.appendData(this.subtitleData, sampleLength, 0);
        this.trackOutput.sampleMetadata(sample.timeUs, 1, sampleLength, 0, null);
    }

    @Override
    public boolean sniff(MediaInput input) {
        return true;
    }

    @Override
    public void init(OutputHandler output) {
        MetadataRepoFactory.checkState(this.state == 0);
        this.trackOutput = output.track(0, 3);
        this.trackOutput.setFormat(this.format);
        output.endTracks();
        // One seek point maps time 0 to byte position 0.
        output.seekMap(new FixedSeekMap(-9223372036854775807L, new long[]{0}, new long[]{0}));
        this.state = 1;
    }

    @Override
    public int read(MediaInput input, SeekPosition seekPosition) throws InputException, StreamException, FetchException, SourceException, ParserException, ReadException, TransferException {
        int currentState = this.state;
        MetadataRepoFactory.checkState(currentState != 0 && currentState != 5);
        if (currentState == 1) {
            // A known length sizes the buffer exactly, while an unknown length (-1) starts at 1024
            // bytes. An existing larger buffer is kept.
            int length = input.getLength() != -1 ? JsonConverter.checkedCast(input.getLength()) : 1024;
            if (length > this.buffer.length) {
                this.buffer = new byte[length];
            }
            this.bytesRead = 0;
            this.state = 2;
            currentState = 2;
        }
        if (currentState == 2) {
            byte[] buffer = this.buffer;
            // A full buffer grows by 1024 bytes before the read, so an input of unknown length
            // never gets a zero-size window.
            if (buffer.length == this.bytesRead) {
                buffer = Arrays.copyOf(buffer, buffer.length + 1024);
                this.buffer = buffer;
            }
            // One read per call. Returning 0 below makes the caller call read again until the
            // input is used up.
            int read = input.read(buffer, this.bytesRead, buffer.length - this.bytesRead);
            if (read != -1) {
                this.bytesRead += read;
            }
            long length = input.getLength();
            // Parsing starts when the known length is reached or the read reports end (-1).
            // Example with unknown length: a 1500-byte input fills 1024 bytes, grows to 2048, gets
            // its last 476 bytes, then parses on the call whose read returns -1.
            if (length != -1 && this.bytesRead == length || read == -1) {
                try {
                    // A pending seek time is passed to the parser; without one, ParseOptions.ALL
                    // is used.
                    ParseOptions options = this.seekTimeUs != -9223372036854775807L ? new ParseOptions(this.seekTimeUs, true) : ParseOptions.ALL;
                    this.parser.parse(this.buffer, 0, this.bytesRead, options, new DispatchingCallback(16, this));
                    // Sorting first and then copying the times in order lets binarySearchFloor
                    // find where to start for a seek.
                    Collections.sort(this.samples);
                    this.sampleTimes = new long[this.samples.size()];
                    for (int i = 0; i < this.samples.size(); i++) {
                        this.sampleTimes[i] = this.samples.get(i).timeUs;
                    }
                    // The raw bytes are dropped after parsing; only the samples are kept.
                    this.buffer = MediaUtil.EMPTY_BYTE_ARRAY;
                } catch (RuntimeException e) {
                    // A runtime failure in the parser surfaces as ParserException.
                    throw ParserException.fromCause(e, "SubtitleParser failed.");
                }
                this.state = 4;
            }
        }
        // After a seek once parsing is done, the input is skipped until skip returns -1. The
        // samples are then written from the index binarySearchFloor gives for the seek time, or
        // from 0 when no seek time is set.
        if (this.state == 3 && input.skip(input.getLength() != -1 ? JsonConverter.checkedCast(input.getLength()) : 1024) == -1) {
            int first = this.seekTimeUs == -9223372036854775807L ? 0 : MediaUtil.binarySearchFloor(this.sampleTimes, this.seekTimeUs, true);
            for (int i = first; i < this.samples.size(); i++) {
                writeSample(this.samples.get(i));
            }
            this.state = 4;
        }
        // -1 ends reading; 0 asks the caller to call read again.
        return this.state == 4 ? -1 : 0;
    }

    @Override
    public void seek(long position, long timeUs) {
        int currentState = this.state;
        MetadataRepoFactory.checkState(currentState != 0 && currentState != 5);
        // A seek during reading restarts buffering from state 1. A seek after parsing moves to
        // state 3, so the samples are replayed without parsing again.
        this.seekTimeUs = timeUs;
        if (this.state == 2) {
            this.state = 1;
        }
        if (this.state == 4) {
            this.state = 3;
        }
    }

    @Override
    public void release() {
        // A second release returns early and leaves the parser alone.
        if (this.state == 5) {
            return;
        }
        this.parser.reset();
        this.state = 5;
    }
}
