package unnamed;

import java.util.LinkedHashSet;

/// Holds a [ReadyCallback] together with a function; all instances share a
/// set and a lock object.
public final class ObserverRegistry {

    public final ReadyCallback listener;

    public ObserverRegistry(ReadyCallback listener) {
        this.listener = listener;
    }

    /**
     * Static: one set and one lock are shared by every instance.
     */
    public static final LinkedHashSet observers = new LinkedHashSet<>();

    public final SingleArgFunction cache = new WidgetPositionFactory(3);

    public static final Object lock = new Object();
}
