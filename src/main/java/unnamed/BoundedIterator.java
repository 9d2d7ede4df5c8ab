package unnamed;

public abstract class BoundedIterator implements LongCursor {
    public final long first;
    public final long last;
    public long current;

    /**
     * Fails through RangeErrors when current lies outside first..last, as it does before the first
     * next().
     */
    public final void checkCurrent() {
        long value = this.current;
        if (value < this.first || value > this.last) {
            RangeErrors.outOfRange();
        }
    }

    public BoundedIterator(long first, long last) {
        super();
        this.first = first;
        this.last = last;
        // Starts one below first, so the first next() lands on first. For example, 3..5 yields 3,
        // 4, 5 and then false.
        this.current = first - 1L;
    }

    /** Advances by one and tells whether the new value is still within the range. */
    @Override
    public final boolean next() {
        return !((this.current += 1L) > this.last);
    }
}
