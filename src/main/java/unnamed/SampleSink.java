/*
 * Write side of a per-track sample queue. An extractor sets the format, pushes bytes through
 * appendData or readSample, then commits each sample by its size and backward offset.
 */
package unnamed;

import java.io.EOFException;

/** Where an extractor writes one track: its format, sample bytes and each sample's metadata. */
public interface SampleSink {
    void setFormat(MediaPeriodContext format);

    void appendData(ReusableByteArray input, int length, int allowEndOfInput);

    int readSample(InputReader input, int length, boolean allowEndOfInput) throws EOFException, SourceException, TransferException, LoadFailedException, StreamException, RequestException, ContentException;

    /** Commits the sample made of the size bytes that end offset bytes before the last appended one. */
    void sampleMetadata(long timeUs, int flags, int size, int offset, EncryptionData encryptionData);
}
