/*
 * Picks its delegate once, at construction: AndroidViewModelFactory when an application is given,
 * otherwise a plain InstanceFactory. create passes every request to that delegate, so what a class
 * gets depends only on which delegate was picked.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

/** An activity's default view-model factory: application view models get the application. */
public final class StateViewModelFactory extends InstanceFactory {
    public final LifecycleActivity owner;
    public final Bundle defaultArgs;
    public final InstanceFactory factory;

    public StateViewModelFactory(Application application, LifecycleActivity owner, Bundle defaultArgs) {
        this.owner = owner;
        this.defaultArgs = defaultArgs;
        this.factory = application != null ? new AndroidViewModelFactory(application) : new InstanceFactory();
    }

    @Override
    public ViewModelBase create(Class modelClass) {
        return factory.create(modelClass);
    }
}
