package unnamed;

import java.io.IOException;

/**
 * IOException that always carries an integer error code, so callers can branch on the code rather
 * than the message.
 */
public class ErrorCodeException extends IOException {
    public final int errorCode;

    public ErrorCodeException(int errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCodeException(Exception exc, int errorCode) {
        super(exc);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(String str, int errorCode) {
        super(str);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(String str, Exception exc, int errorCode) {
        super(str, exc);
        this.errorCode = errorCode;
    }
}
