/*
 * A coroutine context key whose identity is the instance itself; equals is not overridden, so two
 * keys with the same kind stay distinct.
 */
package unnamed;

/** A key that identifies one kind of context element; kind tells the keys apart. */
public final class TypedKey implements kotlin.coroutines.CoroutineContext.Key<kotlin.coroutines.CoroutineContext.Element> {
    public static final TypedKey DEFAULT = new TypedKey(0);
    public final int kind;

    public TypedKey(int kind) {
        this.kind = kind;
    }
}
