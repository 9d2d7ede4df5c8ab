/*
 * Provides one shared immutable empty map; putting into it throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

/** The shared empty map. */
public final class NoEntriesMap {
    private NoEntriesMap() {
    }

    public static final Map INSTANCE = Collections.emptyMap();
}
