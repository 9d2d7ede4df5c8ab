/*
 * Abstract car screen that owns its LifecycleRegistry and CarContext; subclasses supply
 * buildTemplate.
 */
package unnamed;

import androidx.car.app.CarContext;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** One car screen (the car library's Screen): the host asks it for its template. */
public abstract class BaseScreen implements LifecycleOwner {
    /**
     * Created with this screen as owner, so observers of getLifecycle see the events pushed into
     * it.
     */
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    public final CarContext carContext;

    protected BaseScreen(CarContext carContext) {
        this.carContext = carContext;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public abstract CarTemplate buildTemplate();
}
