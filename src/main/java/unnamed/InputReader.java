package unnamed;

/** A source of bytes read in order. */
public interface InputReader {
    /** Reads up to length bytes into buffer; -1 at the end of input. */
    int read(byte[] buffer, int offset, int length);
}
