/*
 * Checked IOException for a failed media load, carrying only a message.
 */
package unnamed;

import java.io.IOException;

/** A media load failure. */
public class ReadException extends IOException {
    public ReadException(String message) {
        super(message);
    }
}
