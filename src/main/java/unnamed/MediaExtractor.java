/*
 * Expected use: sniff checks the format, init supplies the output, and read is then called until
 * it returns -1.
 */
package unnamed;

/** Reads a container from an input and writes its tracks to an output. */
public interface MediaExtractor {
    boolean sniff(MediaInput input);

    void init(OutputHandler output);

    /** 0 to be called again, -1 at the end of input. */
    int read(MediaInput input, SeekPosition seekPosition) throws InputException, StreamException, FetchException, SourceException, ParserException, ReadException, TransferException;

    void seek(long position, long timeUs);

    void release();
}
