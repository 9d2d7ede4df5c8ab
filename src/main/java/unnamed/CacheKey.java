/*
 * Pairs a lookup key with a feature value as one map key; equality and hash both cover the two
 * fields, so the key works in hash-based maps and sets.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey {
    public final LookupKey source;
    public final Feature options;

    public CacheKey(LookupKey source, Feature options) {
        this.source = source;
        this.options = options;
    }

    @Override
    public final boolean equals(Object obj) {

        if (obj != null && obj instanceof CacheKey) {
            CacheKey other = (CacheKey) obj;

            // Both fields must match for two keys to be equal.
            if (Objects2.areEqual(this.source, other.source)
                    && Objects2.areEqual(this.options, other.options)) return true;
            else return false;
        } else {
            return false;
        }

    }

    @Override
    public final int hashCode() {
        // Hashing the same two fields keeps equal keys on equal hash codes.
        return Arrays.hashCode(new Object[]{this.source, this.options});
    }

    @Override
    public final String toString() {
        DescriptionBuilder description = new DescriptionBuilder(this);
        description.add("key", source);
        description.add("feature", options);
        return description.toString();
    }
}
