/*
 * Wraps a chunk source as an Iterable; each iterator() call returns a fresh ChunkIterator over the
 * same source.
 */
package unnamed;

import java.util.Iterator;

public final class ChunkIterable implements Iterable, IterableMarker {
    public final ChunkSource source;

    public ChunkIterable(ChunkSource chunkSource) {
        this.source = chunkSource;
    }

    @Override
    public final Iterator iterator() {
        return new ChunkIterator(this.source);
    }
}
