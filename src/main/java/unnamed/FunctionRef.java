/*
 * Immutable record of a referenced member: arity, flags, owning class, bound receiver, name and
 * signature, all fixed at construction.
 */
package unnamed;

/** A Kotlin-style function reference: the referenced member and its bound receiver. */
public class FunctionRef {
    public final int arity;
    public final int flags;
    public final Class owner;
    public final Object receiver;
    public final String name;
    public final String signature;

    public FunctionRef(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.arity = arity;
        this.flags = flags;
        this.owner = owner;
        this.receiver = receiver;
        this.name = name;
        this.signature = signature;
    }
}
