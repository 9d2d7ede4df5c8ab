/*
 * Adapts a Gson InstanceCreator to the ObjectConstructor interface, so each construct call asks
 * the creator for a new instance of the stored type.
 */
package unnamed;

import com.google.gson.InstanceCreator;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;

public final class ConstructorFactory implements ObjectConstructor {
    /**
     * Kind 0 and any other value take separate branches in construct, but both give the same
     * result.
     */
    public final int kind;
    public final InstanceCreator creator;
    /**
     * Passed unchanged to createInstance on every call.
     */
    public final Type type;

    public ConstructorFactory(InstanceCreator instanceCreator, Type type, int kind) {
        this.kind = kind;
        this.creator = instanceCreator;
        this.type = type;
    }

    @Override
    public final Object construct() {
        // Both kinds ask the creator for a new instance of type.
        switch (this.kind) {
            case 0:
                return this.creator.createInstance(this.type);
            default:
                return this.creator.createInstance(this.type);
        }
    }
}
