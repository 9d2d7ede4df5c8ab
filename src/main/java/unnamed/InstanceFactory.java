package unnamed;

/** Creates view models through their no-argument constructor. */
public class InstanceFactory {
    public ViewModelBase create3(Class modelClass) {
        try {
            return (ViewModelBase) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Errors.instantiationFailed("Cannot create an instance of ", modelClass, e);
            return null;
        }
    }

    public ViewModelBase create2(Class modelClass, ExtrasHolder extras) {
        return create3(modelClass);
    }
}
