/*
 * Base for one car session: it owns a lifecycle registry that the host drives, and subclasses
 * build the first screen from the launching intent.
 */
package unnamed;

import android.content.Intent;

import androidx.car.app.CarContext;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** One car session (the car library's Session): the host moves its lifecycle and asks for its first screen. */
public abstract class CarSession implements LifecycleOwner {
    /**
     * Created with this session as its owner, so getLifecycle always returns the same registry the
     * host moves.
     */
    public final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    /** Set by the host before ON_CREATE. */
    public CarContext carContext;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public abstract BaseScreen onCreateScreen(Intent intent);
}
