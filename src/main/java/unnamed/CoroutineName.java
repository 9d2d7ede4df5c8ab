/*
 * A context element under a shared TypedKey that carries a name. Two instances are equal when
 * their names match, and it prints as CoroutineName(name).
 */
package unnamed;

public final class CoroutineName extends ContextElementBase {

    public static final TypedKey KEY = new TypedKey(22);
    public final String name;

    public CoroutineName(String name) {
        super(KEY);
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the name is compared, and name must be non-null for equals and hashCode.
        return (obj instanceof CoroutineName) && name.equals(((CoroutineName) obj).name);
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return StringHelpers.appendAndFinish(new StringBuilder("CoroutineName("), name, ')');
    }
}
