/*
 * Keeps the error code both as a field and in the message, so handlers can branch on it.
 */
package unnamed;

import java.io.IOException;

/** The peer reset one HTTP/2 stream. */
public final class StreamResetException extends IOException {
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
