/*
 * Callable reference to StringPair's two-String constructor, shared through CONSTRUCTOR. invoke
 * casts both arguments to String and builds the pair.
 */
package unnamed;

public final class StringPairConstructor extends NoReceiverReference implements Invocable {
    public static final StringPairConstructor CONSTRUCTOR = new StringPairConstructor(2, StringPair.class, "<init>", "<init>(Ljava/lang/String;Ljava/lang/String;)V", 0);

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        String first = (String) firstArg;
        String second = (String) secondArg;
        // Calling getClass() on a null argument throws NullPointerException before any pair is
        // built.
        first.getClass();
        second.getClass();
        return new StringPair(first, second);
    }

    public StringPairConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
