/*
 * An IOException subtype that carries only a message, used for failed media loads.
 */
package unnamed;

import java.io.IOException;

/** A media load failure. */
public class ContentException extends IOException {
    public ContentException(String message) {
        super(message);
    }
}
