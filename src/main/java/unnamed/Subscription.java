package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Installs the car map on the session's lifecycle: on create the map is set up with the session's
 * car context and every observer registered (the counter counts them); on destroy they are
 * unregistered.
 */
public final class Subscription implements DefaultLifecycleObserver {
    public final Builder builder;
    public final Counter counter;

    public Subscription(Builder builder, Counter counter) {
        this.builder = builder;
        this.counter = counter;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        StateHolder map = (StateHolder) builder.stateHolder;
        map.setup(((CarSession) builder.owner).carContext);
        for (Object o : builder.listeners) {
            map.surfaceOwner.registerObserver((MapLifecycleListener) o);
            builder.active.add(o);
            counter.count++;
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        StateHolder map = (StateHolder) builder.stateHolder;
        for (Object o : builder.active) {
            map.surfaceOwner.unregisterObserver((MapLifecycleListener) o);
            counter.count--;
        }
        builder.active.clear();
    }
}
