/*
 * Collects an extractor's output: one sample buffer per track id, created on first request and
 * kept in creation order, plus the latest seek map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** An extractor's output: one sample queue per track id, the end of tracks and the seek map. */
public final class OutputHandler {
    public final MemoryPool allocator;
    public final Map<Integer, SampleBuffer> tracks = new LinkedHashMap<>();
    public SeekableMedia seekMap;

    public OutputHandler(MemoryPool allocator) {
        this.allocator = allocator;
    }

    /** The queue of track id, made on first use. */
    public SampleSink track(int id, int type) {
        // The type argument is not used; a repeated id returns the same queue.
        SampleBuffer queue = tracks.get(id);
        if (queue == null) {
            queue = new SampleBuffer(allocator, null, null);
            tracks.put(id, queue);
        }
        return queue;
    }

    public void endTracks() {
    }

    public void seekMap(SeekableMedia seekMap) {
        this.seekMap = seekMap;
    }
}
