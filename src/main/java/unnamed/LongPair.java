/*
 * An immutable pair of nullable Longs copied from a holder's two members, compared by value. The
 * casts throw ClassCastException if a member is not a Long.
 */
package unnamed;

public final class LongPair {
    public final Long first;
    public final Long second;

    public LongPair(DelegatingTransition holder) {
        this.first = (Long) holder.first;
        this.second = (Long) holder.second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LongPair) {
            LongPair pair = (LongPair) obj;
            return Objects2.areEqual(this.second, pair.second) && Objects2.areEqual(this.first, pair.first);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Long first = this.first;
        int secondHash = 0;
        // A null member hashes as 0; for the pair (1, 2) the hash is 1*31 + 2 = 33.
        int firstHash = (first != null ? first.hashCode() : 0) * 31;
        Long second = this.second;
        if (second != null) {
            secondHash = second.hashCode();
        }
        return firstHash + secondHash;
    }
}
