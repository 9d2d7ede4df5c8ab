/*
 * A checked IOException subtype that carries only a message.
 */
package unnamed;

import java.io.IOException;

/** A media load failure. */
public class InputException extends IOException {
    public InputException(String message) {
        super(message);
    }
}
