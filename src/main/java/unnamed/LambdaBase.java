/*
 * Passes the arity to Kotlin's Lambda, which reports it through getArity; subclasses supply the
 * invoke methods.
 */
package unnamed;

/** Base of the generated lambda classes (the Kotlin Lambda): holds the arity. */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
