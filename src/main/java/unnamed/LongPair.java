package unnamed;

public final class LongPair {
    public final Long first;
    public final Long second;

    /**
     * Takes both elements of the holder; each must be a Long or null, or the cast throws
     * ClassCastException.
     */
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
        Long l = this.first;
        int i = 0;
        int i2 = (l != null ? l.hashCode() : 0) * 31;
        Long l2 = this.second;
        if (l2 != null) {
            i = l2.hashCode();
        }
        return i2 + i;
    }
}
