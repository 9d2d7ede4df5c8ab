// Plain stand-in for the Android Auto host: binds a car app service, drives its session and first screen, and records the calls the app sends to the host.
package androidx.car.app;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.car.app.navigation.INavigationHost;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseScreen;
import unnamed.CarTemplate;
import unnamed.CarSession;
import unnamed.SerializedTrip;
import unnamed.HostValidator;

public final class HostStandIn {
    /** Host calls in order: invalidate, showToast, navigationStarted, updateTrip, navigationEnded. */
    public final List<String> calls = new ArrayList<>();
    public final List<CharSequence> toasts = new ArrayList<>();
    public final List<SerializedTrip> trips = new ArrayList<>();
    public final HostDispatcher dispatcher = new HostDispatcher();
    public CarContext carContext;
    public CarSession session;
    public BaseScreen screen;

    public HostStandIn() {
        dispatcher.setHost("app", new IAppHost() {
            @Override
            public void invalidate() {
                calls.add("invalidate");
            }

            @Override
            public void showToast(CharSequence text, int duration) {
                calls.add("showToast");
                toasts.add(text);
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        });
        dispatcher.setHost("navigation", new INavigationHost() {
            @Override
            public void navigationStarted() {
                calls.add("navigationStarted");
            }

            @Override
            public void navigationEnded() {
                calls.add("navigationEnded");
            }

            @Override
            public void updateTrip(SerializedTrip trip) {
                calls.add("updateTrip");
                trips.add(trip);
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        });
    }

    /** Binds as the host hostPackage; false when the service's validator refuses it. */
    public boolean bind(Context base, CarAppService service, String hostPackage) {
        HostValidator validator = service.createHostValidator();
        if (validator == null || !validator.isValidHost(hostPackage)) {
            return false;
        }
        session = service.onCreateSession(new SessionInfo("main"));
        carContext = new CarContext(base, dispatcher);
        session.carContext = carContext;
        session.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        screen = session.onCreateScreen(new Intent());
        carContext.getCarService(unnamed.CarScreenStack.class).screens.push(screen);
        screen.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        return true;
    }

    public CarTemplate template() {
        return screen.buildTemplate();
    }

    /** Hands the app a map surface of width x height px; the returned callback then takes the areas and gestures. */
    public SurfaceCallback giveSurface(int width, int height) {
        SurfaceCallback callback = carContext.getCarService(AppManager.class).surfaceCallback;
        // The density is fixed at 160 dpi whatever width and height are given.
        callback.onSurfaceAvailable(new SurfaceContainer(new android.view.Surface(new android.graphics.SurfaceTexture(0)), width, height, 160));
        return callback;
    }

    /** The driver ends navigation from the host's own UI. */
    public void stopNavigation() {
        carContext.getCarService(androidx.car.app.navigation.NavigationManager.class).onStopNavigation();
    }

    public void unbind() {
        screen.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        session.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }
}
