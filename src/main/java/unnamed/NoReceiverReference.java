/*
 * Builds a FunctionRef in the order arity, flags, owner, receiver, name, signature; the first
 * constructor supplies CallableReference.NO_RECEIVER as the receiver.
 */
package unnamed;

public class NoReceiverReference extends FunctionRef {
    public NoReceiverReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, flags, owner, kotlin.jvm.internal.CallableReference.NO_RECEIVER, name, signature);
    }

    public NoReceiverReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
