/*
 * Checked IOException subtype that carries only a message string.
 */
package unnamed;

import java.io.IOException;

/** A media load failure. */
public class RequestException extends IOException {
    public RequestException(String message) {
        super(message);
    }
}
