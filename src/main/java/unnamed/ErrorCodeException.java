/*
 * An IOException that carries an integer error code. Each constructor sets the code and, where one
 * is given, passes the message and the cause on to IOException.
 */
package unnamed;

import java.io.IOException;

public class ErrorCodeException extends IOException {
    /**
     * Set at construction; every constructor requires it.
     */
    public final int errorCode;

    public ErrorCodeException(int errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorCodeException(Exception cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCodeException(String message, Exception cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
