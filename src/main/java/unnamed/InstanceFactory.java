/*
 * Builds view models by reflection through their declared no-argument constructor. The overload
 * with extras ignores them and takes the same path.
 */
package unnamed;

/** Creates view models through their no-argument constructor. */
public class InstanceFactory {
    public ViewModelBase create(Class modelClass) {
        try {
            return (ViewModelBase) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Failures go to Errors.instantiationFailed; if that call returns, the caller gets
            // null.
            Errors.instantiationFailed("Cannot create an instance of ", modelClass, e);
            return null;
        }
    }

    public ViewModelBase create(Class modelClass, ExtrasHolder extras) {
        return create(modelClass);
    }
}
