/*
 * IOException subclass for malformed media data, so parse failures travel the same I/O error paths
 * as read failures.
 */
package unnamed;

import java.io.IOException;

/** Malformed media data. */
public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }

    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Same as the two-argument constructor, but takes the cause first.
     */
    public static ParserException fromCause(Throwable cause, String message) {
        return new ParserException(message, cause);
    }
}
