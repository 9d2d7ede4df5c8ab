package unnamed;

import java.io.EOFException;

/**
 * Seeks by granule position. States: 0 jumps toward the last page, 1 scans to the end for the
 * total, 2 bisects toward the target, 3 skips pages linearly, 4 is done.
 */
public final class OggSeeker implements StreamSeeker {
    public final long payloadEnd;
    public final long payloadStart;
    public final PageHeaderData pageHeader;
    public final SeekableDemuxer dataSource;
    public long highGranule;
    public long targetGranule;
    public long highPosition;
    public long totalGranules;
    public long lowGranule;
    public long lowPosition;
    public int state;
    public long firstPayloadPosition;

    public OggSeeker(SeekableDemuxer dataSource, long payloadStart, long payloadEnd, long expectedLength, long totalGranules, boolean isFinal) {
        // Requires a non-negative start and a non-empty payload range.
        MetadataRepoFactory.checkArgument(payloadStart >= 0 && payloadEnd > payloadStart);
        this.dataSource = dataSource;
        this.payloadStart = payloadStart;
        this.payloadEnd = payloadEnd;
        // When the expected length matches the payload range, or isFinal is set, the given total
        // is used and no end scan happens.
        if (expectedLength == payloadEnd - payloadStart || isFinal) {
            this.totalGranules = totalGranules;
            this.state = 4;
        } else {
            this.state = 0;
        }
        this.pageHeader = new PageHeaderData();
    }

    @Override
    public final long read(MediaInput input) throws EOFException, ContainerParseException {
        long j;

        int i = this.state;
        long payloadEnd = this.payloadEnd;
        PageHeaderData pageHeader = this.pageHeader;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i == 4) {
                            return -1L;
                        }
                        Errors.illegalState();
                        return 0L;
                    }
                } else {
                    long j2;
                    long position;
                    // The bounds have met, so bisection stops.
                    if (this.lowPosition == this.highPosition) {
                        j2 = -1;
                    } else {
                        position = input.getPosition();
                        if (!pageHeader.skipToNextPage(input, this.highPosition)) {
                            long j3 = this.lowPosition;
                            if (j3 == position) {
                                ErrorReporter.reportMalformed("No ogg page can be found.");
                                return 0L;
                            }
                            j2 = j3;
                        } else {
                            pageHeader.populate(input, false);
                            input.resetPeekPosition();
                            long j4 = this.targetGranule;
                            long j5 = pageHeader.granulePosition;
                            long j6 = j4 - j5;
                            int i2 = pageHeader.headerSize + pageHeader.bodySize;
                            // Less than 72000 granules short of the target ends bisection; linear
                            // scanning finishes the job.
                            if (0 <= j6 && j6 < 72000) {
                                j2 = -1;
                            } else {
                                if (j6 < 0) {
                                    this.highPosition = position;
                                    this.highGranule = j5;
                                } else {
                                    this.lowPosition = i2 + input.getPosition();
                                    this.lowGranule = pageHeader.granulePosition;
                                }
                                long j7 = this.highPosition;
                                long j8 = this.lowPosition;
                                // Under 100000 bytes between the bounds, bisection stops and
                                // scanning restarts from the lower bound.
                                if (j7 - j8 < 100000) {
                                    this.highPosition = j8;
                                    j2 = j8;
                                } else {
                                    if (j6 > 0) {
                                        j = 1;
                                    } else {
                                        j = 2;
                                    }
                                    // Steps back one page length, or two when the target is
                                    // behind. Example: 1,000,000 bytes over 500,000 granules with
                                    // 50,000 granules to go gives 100,000 bytes ahead.
                                    position = input.getPosition() - (j * i2);
                                    long j9 = this.highPosition;
                                    long j10 = this.lowPosition;
                                    // interpolate the next position from the granule range
                                    j2 = MediaUtil.clamp((((j9 - j10) * j6) / (this.highGranule - this.lowGranule)) + position, j10, j9 - 1);
                                }
                            }
                        }
                    }
                    if (j2 != -1) {
                        return j2;
                    }
                    this.state = 3;
                }
                do {
                    pageHeader.skipToNextPage(input, -1L);
                    pageHeader.populate(input, false);
                    // Skips whole pages at or below the target. The first page past it ends the
                    // seek and reports the previous page's granule.
                    if (pageHeader.granulePosition <= this.targetGranule) {
                        input.skipFully(pageHeader.headerSize + pageHeader.bodySize);
                        this.lowPosition = input.getPosition();
                        this.lowGranule = pageHeader.granulePosition;
                    } else {
                        input.resetPeekPosition();
                        this.state = 4;
                        return -(this.lowGranule + 2);
                    }
                } while (true);
            }
        } else {
            this.firstPayloadPosition = input.getPosition();
            this.state = 1;
            // 65307 is the largest possible Ogg page
            long lastPageSearchStart = payloadEnd - 65307;
            // If the payload is shorter than one maximal page, scanning starts from the first page
            // instead of jumping.
            if (lastPageSearchStart > this.firstPayloadPosition) {
                return lastPageSearchStart;
            }
        }
        // Clears the header so a stale end-of-stream flag cannot end the loop early.
        pageHeader.type = 0;
        pageHeader.granulePosition = 0;
        pageHeader.segmentCount = 0;
        pageHeader.headerSize = 0;
        pageHeader.bodySize = 0;
        if (!pageHeader.skipToNextPage(input, -1L)) {
            throw new EOFException();
        }
        pageHeader.populate(input, false);
        input.skipFully(pageHeader.headerSize + pageHeader.bodySize);
        long granule = pageHeader.granulePosition;
        // flag 4 marks the end-of-stream page
        while ((pageHeader.type & 4) != 4) {
            // Stops at a missing page, the payload end, or an unreadable header; the granule of
            // the last fully skipped page becomes the total.
            if (pageHeader.skipToNextPage(input, -1L) && input.getPosition() < payloadEnd && pageHeader.populate(input, true)) {
                int offset = pageHeader.headerSize + pageHeader.bodySize;
                try {
                    // lets the EOFException catch compile
                    if (false) {
                        throw (EOFException) null;
                    }
                    input.skipFully(offset);
                    granule = pageHeader.granulePosition;
                } catch (EOFException ex) {
                    break;
                }
                continue;
            }
            break;
        }
        this.totalGranules = granule;
        this.state = 4;
        // Sends the reader back to the first payload page.
        return this.firstPayloadPosition;
    }

    @Override
    public final SeekableMedia createSeekMap() {
        // With zero granules there is nothing to map positions to, so there is no seek map.
        if (totalGranules != 0) {
            return new GranuleSeekMap(this);
        }
        return null;
    }

    @Override
    public final void startSeek(long timeUs) {
        // timeUs is used directly as a granule and clamped to [0, totalGranules - 1]. The bounds
        // start as the whole payload and the whole granule range.
        targetGranule = MediaUtil.clamp(timeUs, 0, totalGranules - 1);
        state = 2;
        lowPosition = payloadStart;
        highPosition = payloadEnd;
        lowGranule = 0;
        highGranule = totalGranules;
    }
}
