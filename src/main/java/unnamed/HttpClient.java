/*
 * Keeps failed routes in insertion order without duplicates; iterating still needs manual
 * synchronization on the set.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Shared client state: the routes that failed to connect, to be tried last. */
public final class HttpClient {
    public final Set<Object> failedRoutes = Collections.synchronizedSet(new LinkedHashSet<>());
}
