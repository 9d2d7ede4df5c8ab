package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.LinkedHashSet;
import java.util.Objects;

public final class NavigationLifecycleObserver extends CarSession implements DefaultLifecycleObserver {
    public NavigationTripDispatcher tripDispatcher;
    public final CarMapController carMap = new CarMapController();
    public final StateHolder stateHolder;

    public NavigationLifecycleObserver() {
        StateHolder stateHolder = new StateHolder(24);
        Builder builder = new Builder();
        builder.owner = this;
        builder.stateHolder = stateHolder;
        builder.listeners = new LinkedHashSet();
        builder.pending = new LinkedHashSet();
        builder.active = new LinkedHashSet();
        CollectionHelpers.addAll(builder.listeners, new MapLifecycleListener[]{this.carMap});
        Counter counter = new Counter(17);
        ((NavigationLifecycleObserver) builder.owner).lifecycle.addObserver(new Subscription(builder, counter));
        this.stateHolder = (StateHolder) builder.stateHolder;
        // Registers itself last, so onCreate can rely on stateHolder and carMap being
        // set even if the lifecycle dispatches at once.
        this.lifecycle.addObserver(this);
    }

    @Override
    public final void onCreate(androidx.lifecycle.LifecycleOwner owner) {
        androidx.car.app.CarContext carContext = this.carContext;
        // Fails fast with NullPointerException if carContext or the navigation service is null.
        Objects.requireNonNull(carContext);
        this.carMap.carContext = carContext;
        Channel channel = new Channel(this.carMap);
        this.stateHolder.store.channel = channel;
        androidx.car.app.navigation.NavigationManager navigationManager = carContext.getCarService(androidx.car.app.navigation.NavigationManager.class);
        Objects.requireNonNull(navigationManager);
        this.tripDispatcher = new NavigationTripDispatcher(navigationManager, carContext);
        // notifyChanged(CAR) runs only when the shared carConnected flag actually flips. The same
        // holds in onDestroy, so repeated calls do not repeat the update.
        if (SharedState.carConnected) {
            return;
        }
        SharedState.carConnected = true;
        SharedState.notifyChanged(SharedStatePart.CAR);
    }

    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
        NavigationTripDispatcher dispatcher = this.tripDispatcher;
        if (dispatcher != null) {
            dispatcher.close();
        }
        // Cleared after close, so a second onDestroy does not close the same dispatcher again.
        this.tripDispatcher = null;
        if (SharedState.carConnected) {
            SharedState.carConnected = false;
            SharedState.notifyChanged(SharedStatePart.CAR);
        }
        this.carMap.carContext = null;
    }

    @Override
    public final BaseScreen onCreateScreen(android.content.Intent intent) {
        return new NavigationScreen(carContext, carMap);
    }
}
