/*
 * A checked IOException that carries only a message and no cause.
 */
package unnamed;

import java.io.IOException;

/** A media load failure. */
public class FetchException extends IOException {
    public FetchException(String message) {
        super(message);
    }
}
