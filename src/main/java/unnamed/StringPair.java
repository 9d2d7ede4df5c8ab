/*
 * A value type: two pairs are equal when both of their strings match, and the hash is first times
 * 31 plus second.
 */
package unnamed;

/** Two non-null strings, built through StringPairConstructor. */
public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        // A null field makes equals and hashCode throw, which is why both strings must be
        // non-null.
        return o instanceof StringPair && first.equals(((StringPair) o).first) && second.equals(((StringPair) o).second);
    }

    @Override
    public int hashCode() {
        return first.hashCode() * 31 + second.hashCode();
    }
}
