/*
 * Holds one shared java.util.logging Logger named unnamed.io; the class cannot be instantiated.
 */
package unnamed;

import java.util.logging.Logger;

public final class Logging {
    public static final Logger logger = Logger.getLogger("unnamed.io");

    private Logging() {
    }
}
