/*
 * Adapts a ChunkSource to an Iterator, fetching the first chunk lazily on the first hasNext or
 * next call.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the chunks of one ChunkSource from its first, with its own position. */
public final class ChunkIterator implements Iterator {
    public final ChunkSource source;
    private Object next;
    private boolean started;

    public ChunkIterator(ChunkSource source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        if (!started) {
            next = source.first();
            started = true;
        }
        return next != null;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object current = next;
        // Fetches the successor before returning, so a null from the source ends iteration at the
        // next hasNext.
        next = source.next(current);
        return current;
    }
}
