/*
 * Parses Ogg page headers from a peekable input: skipToNextPage resyncs on the "OggS" capture
 * pattern, and populate peeks a page's fixed 27-byte header and its lacing table into public
 * fields without moving the read position. One 255-byte scratch buffer serves both, since a page
 * has at most 255 lacing values.
 */
package unnamed;

import java.io.EOFException;

/** One Ogg page header: "OggS", version 0, type flags, granule position and the lacing values. */
public final class PageHeaderData {
    private static final int HEADER_SIZE = 27;
    private final byte[] scratch = new byte[255];
    public int type;
    public long granulePosition;
    public int segmentCount;
    public int headerSize;
    public int bodySize;

    /**
     * Skips to the next "OggS" capture pattern, not past limit (-1 for none). False when none is
     * found; the input is then at the limit or the end.
     */
    public boolean skipToNextPage(MediaInput input, long limit) throws EOFException {
        input.resetPeekPosition();
        // Position plus 4 must stay below the limit, so a found pattern lies wholly before it.
        while (limit == -1 || input.getPosition() + 4 < limit) {
            if (!input.peekFully(scratch, 0, 4, true)) {
                break;
            }
            // The peek is reset so each try starts at the read position, which moves one byte per
            // miss.
            input.resetPeekPosition();
            if (scratch[0] == 'O' && scratch[1] == 'g' && scratch[2] == 'g' && scratch[3] == 'S') {
                return true;
            }
            input.skipFully(1);
        }
        while ((limit == -1 || input.getPosition() < limit) && input.skip(1) != -1) {
            // runs to the limit or the end
        }
        return false;
    }

    /**
     * Peeks the header at the read position. A missing or unsupported header gives false when
     * quiet, else throws.
     */
    public boolean populate(MediaInput input, boolean quiet) throws EOFException, ContainerParseException {
        input.resetPeekPosition();
        if (!input.peekFully(scratch, 0, HEADER_SIZE, quiet)) {
            return false;
        }
        if (scratch[0] != 'O' || scratch[1] != 'g' || scratch[2] != 'g' || scratch[3] != 'S' || scratch[4] != 0) {
            if (quiet) {
                return false;
            }
            throw new ContainerParseException("Unsupported Ogg page header");
        }
        type = scratch[5] & 0xFF;
        long granule = 0;
        // Bytes 6 to 13 are little-endian: reading from 13 down shifts the last byte highest, so
        // bytes 01 00 00 00 00 00 00 00 give 1.
        for (int i = 13; i >= 6; i--) {
            granule = (granule << 8) | (scratch[i] & 0xFF);
        }
        granulePosition = granule;
        segmentCount = scratch[26] & 0xFF;
        headerSize = HEADER_SIZE + segmentCount;
        // The lacing values follow the header in the same peek and overwrite scratch after its
        // header fields are read.
        if (!input.peekFully(scratch, 0, segmentCount, quiet)) {
            return false;
        }
        bodySize = 0;
        for (int i = 0; i < segmentCount; i++) {
            // The body size is the sum of the lacing values: 255, 255 and 10 give 520.
            bodySize += scratch[i] & 0xFF;
        }
        return true;
    }
}
