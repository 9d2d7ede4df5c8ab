package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.LinkedHashSet;
import java.util.Objects;

public final class NavigationLifecycleObserver extends ComponentBase implements DefaultLifecycleObserver {
    public NavigationSession navigationController;
    public final CarContextHolder carContextHolder = new CarContextHolder();
    public final StateHolder stateHolder;

    public NavigationLifecycleObserver() {
        StateHolder stateHolder = new StateHolder(24);
        Builder builder = new Builder();
        builder.owner = this;
        builder.stateHolder = stateHolder;
        builder.listeners = new LinkedHashSet();
        builder.pending = new LinkedHashSet();
        builder.active = new LinkedHashSet();
        CollectionHelpers.addAll((LinkedHashSet) builder.listeners, new Listener[]{this.carContextHolder});
        Counter counter = new Counter(17);
        ((NavigationLifecycleObserver) builder.owner).lifecycle.addObserver(new Subscription(builder, counter));
        this.stateHolder = (StateHolder) builder.stateHolder;
        // Registers itself last, so onCreate can rely on stateHolder and carContextHolder being
        // set even if the lifecycle dispatches at once.
        this.lifecycle.addObserver(this);
    }

    @Override
    public final void onCreate(LifecycleSource owner) {
        androidx.car.app.i carContext = this.carContext;
        // Fails fast with NullPointerException if carContext or the navigation service is null.
        Objects.requireNonNull(carContext);
        this.carContextHolder.carContext = carContext;
        Channel channel = new Channel(this.carContextHolder);
        ((Store) this.stateHolder.store).channel = channel;
        ServiceRef service = carContext.b(androidx.car.app.navigation.b.class);
        Objects.requireNonNull(service);
        this.navigationController = new NavigationSession((androidx.car.app.navigation.b) service, carContext);
        // update(AppType.CAR) runs only when the shared carActive flag actually flips. The same
        // holds in onDestroy, so repeated calls do not repeat the update.
        if (CarAppState.carActive) {
            return;
        }
        CarAppState.carActive = true;
        CarAppState.update(AppType.CAR);
    }

    @Override
    public final void onDestroy(LifecycleSource owner) {
        NavigationSession navigationSession = this.navigationController;
        if (navigationSession != null) {
            navigationSession.close();
        }
        // Cleared after close, so a second onDestroy does not close the same session again.
        this.navigationController = null;
        if (CarAppState.carActive) {
            CarAppState.carActive = false;
            CarAppState.update(AppType.CAR);
        }
        this.carContextHolder.carContext = null;
    }
}
