/*
 * Pairs the application context with a role number. It only stores both values and has no
 * behaviour of its own.
 */
package unnamed;

import android.content.Context;

/** A service bound to the application context; kind tells its role (1 the shared one of ServiceLocator). */
public final class ContextService {
    public final Context context;
    public final int kind;

    public ContextService(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
