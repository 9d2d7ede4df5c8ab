/*
 * Implementations steer the reader. read says where to continue, createSeekMap provides the
 * seekable view, and startSeek starts a move toward timeUs.
 */
package unnamed;

import java.io.EOFException;

/** Seeks within a stream whose reader asks it for the next read position. */
public interface StreamSeeker {
    /** The next position to read from; a negative value -(granule + 2) ends a seek at that granule; -1 when done. */
    long read(MediaInput input) throws EOFException, ContainerParseException;

    SeekableMedia createSeekMap();

    void startSeek(long timeUs);
}
