// Stand-in for the Android Auto library's CarContext: the app's context in the car, holding the car services.
package androidx.car.app;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

public class CarContext extends ContextWrapper {
    private final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * Registers only AppManager, NavigationManager and unnamed.CarScreenStack; the library's
     * CarContext also serves others, such as ScreenManager.
     */
    public CarContext(Context base, HostDispatcher host) {
        super(base);
        services.put(AppManager.class, new AppManager(host));
        services.put(androidx.car.app.navigation.NavigationManager.class, new androidx.car.app.navigation.NavigationManager(host));
        services.put(unnamed.CarScreenStack.class, new unnamed.CarScreenStack());
    }

    public <T> T getCarService(Class<T> serviceClass) {
        Object service = services.get(serviceClass);
        if (service == null) {
            throw new IllegalArgumentException("The class does not correspond to a car service: " + serviceClass);
        }
        return serviceClass.cast(service);
    }
}
