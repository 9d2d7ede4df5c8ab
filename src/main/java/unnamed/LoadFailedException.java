/*
 * A checked IOException subtype that carries only a message, separate from InputException.
 */
package unnamed;

import java.io.IOException;

/** A media load failure. */
public class LoadFailedException extends IOException {
    public LoadFailedException(String message) {
        super(message);
    }
}
