/*
 * Accumulates key=value pairs after the owner's simple class name and adds the closing brace only
 * when printed.
 */
package unnamed;

/** Builds "Name{key=value, key=value}". */
public final class DescriptionBuilder {
    private final StringBuilder sb;
    private boolean first = true;

    public DescriptionBuilder(Object owner) {
        sb = new StringBuilder(owner.getClass().getSimpleName()).append('{');
    }

    public DescriptionBuilder add(String key, Object value) {
        if (!first) {
            sb.append(", ");
        }
        first = false;
        // first keeps the separator off the first pair: on a Foo, add("a", 1).add("b", null)
        // prints Foo{a=1, b=null}.
        sb.append(key).append('=').append(value);
        return this;
    }

    @Override
    public String toString() {
        // The brace is added to the returned string, not to the builder, so toString can be called
        // again and more pairs can still follow.
        return sb.toString() + '}';
    }
}
