/*
 * Static shared holders: one per-thread slot, a weakly keyed map and a lock object.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class ThreadLocalCaches {
    public static final ThreadLocal threadLocalCache = new ThreadLocal<>();
    public static final WeakHashMap weakCache = new WeakHashMap<>(0);
    public static final Object lock = new Object();
}
