/*
 * An IOException that carries only a message and no cause.
 */
package unnamed;

import java.io.IOException;

/** A media load failure. */
public class TransferException extends IOException {
    public TransferException(String message) {
        super(message);
    }
}
