/*
 * Ties observer registration to the session's lifecycle. onCreate first sets up the state holder
 * with the session's car context, so the host has the surface callback before any observer is
 * registered. onDestroy unregisters only the listeners recorded in active, and the counter goes
 * down once for each.
 */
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
        StateHolder stateHolder = (StateHolder) builder.stateHolder;
        stateHolder.setup(((CarSession) builder.owner).carContext);
        for (Object listener : builder.listeners) {
            stateHolder.surfaceOwner.registerObserver((MapLifecycleListener) listener);
            // active records what was actually registered, so onDestroy can undo exactly that set.
            builder.active.add(listener);
            counter.count++;
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        StateHolder stateHolder = (StateHolder) builder.stateHolder;
        for (Object listener : builder.active) {
            stateHolder.surfaceOwner.unregisterObserver((MapLifecycleListener) listener);
            counter.count--;
        }
        // Clearing active lets a later onCreate register the listeners again without duplicates.
        builder.active.clear();
    }
}
