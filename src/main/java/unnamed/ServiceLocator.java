/*
 * getManager locks the single instance, so concurrent first calls create only one ContextService;
 * later calls return the stored one and ignore their context.
 */
package unnamed;

import android.content.Context;

/**
 * Holds one shared {@link ContextService}, created lazily on the application context.
 */
public final class ServiceLocator {

    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public ContextService manager;

    public static ContextService getManager(Context context) {
        ServiceLocator instance = INSTANCE;
        ContextService manager;
        synchronized (instance) {
            manager = instance.manager;
            if (manager == null) {
                // Falls back to the given context when getApplicationContext returns null.
                Context ctx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                manager = new ContextService(ctx, 1);
                instance.manager = manager;
            }
        }
        return manager;
    }
}
