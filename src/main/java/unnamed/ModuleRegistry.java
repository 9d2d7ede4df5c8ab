/*
 * Records, in first-registration order, the names of loaded media modules.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** Names of the media modules that have been loaded. */
public final class ModuleRegistry {
    public static final Set<String> modules = new LinkedHashSet<>();

    private ModuleRegistry() {
    }

    /**
     * Adds are serialized on the class lock; a repeated name keeps its first position.
     */
    public static synchronized void registerModule(String name) {
        modules.add(name);
    }
}
