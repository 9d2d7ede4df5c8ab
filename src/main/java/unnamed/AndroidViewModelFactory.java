/*
 * Creates view models: `ApplicationViewModel` subclasses are built by reflectively calling their
 * public constructor that takes only an `Application`, and every other class goes to the
 * `InstanceFactory` superclass. The `Application` comes from the stored field or, when that is
 * null, from the extras map under `ExtrasKey.applicationKey`. `create(Class)` alone works only
 * with a stored application. Both `create` overloads end in `createWithApplication`.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

///
/// Factory that creates [ApplicationViewModel] subclasses through their constructor
/// which takes the `Application` as the only parameter.
public final class AndroidViewModelFactory extends InstanceFactory {

    /// Creates an `AndroidViewModelFactory`
    ///@param application an application to pass to the created view models
    public AndroidViewModelFactory(Application application) {
        this.application = application;
    }

    /**
     * May be null. In that case only `create` with extras can supply an application.
     */
    public final Application application;

    @Override
    public final ViewModelBase create(Class modelClass) {
        // Without a stored application this path cannot work; callers must use create with
        // extras.
        Application current = application;
        if (current != null) {
            return createWithApplication(modelClass, current);
        } else {
            Errors.unsupportedOperation("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras)."
            );
            return null;
        }
    }

    @Override
    public final ViewModelBase create(Class modelClass, ExtrasHolder extras) {
        // A stored application wins, and any application in `extras` is then ignored.
        if (application != null) return create(modelClass);
        Application app = (Application) extras.values.get(ExtrasKey.applicationKey);

        if (app != null) return createWithApplication(modelClass, app);

        // Without an application in the extras, classes that are not `ApplicationViewModel`
        // subclasses are still built by the superclass. Only `ApplicationViewModel` subclasses
        // fail here, because they need one.
        if (!ApplicationViewModel.class.isAssignableFrom(modelClass)) return super.create(modelClass);
        ErrorLogger.failArgument("CreationExtras must have an application by `APPLICATION_KEY`");
        return null;

    }

    public static AndroidViewModelFactory instance;

    public final ViewModelBase createWithApplication(Class modelClass, Application app) {
        if (ApplicationViewModel.class.isAssignableFrom(modelClass)) {
            try {
                // `getConstructor` finds only public constructors, so the class needs a public
                // constructor taking exactly `Application`. Each reflective failure is reported
                // through `Errors.instantiationFailed`, and null is returned.
                return (ViewModelBase) modelClass.getConstructor(Application.class).newInstance(app);
            } catch (NoSuchMethodException e) {
                Errors.instantiationFailed("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (IllegalAccessException e) {
                Errors.instantiationFailed("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (InstantiationException e) {
                Errors.instantiationFailed("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (InvocationTargetException e) {
                Errors.instantiationFailed("Cannot create an instance of ", modelClass, e);
                return null;
            }
        } else {
            // The application is not used for classes outside the `ApplicationViewModel`
            // hierarchy.
            return super.create(modelClass);
        }
    }
}
