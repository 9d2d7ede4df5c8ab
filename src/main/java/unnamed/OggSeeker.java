/*
 * Finds byte positions for seeking in an Ogg stream. The state field drives read(), which returns
 * either a byte position to seek to or a finishing value. State 0 jumps near the end and scans to
 * the last page to learn the total granule count. State 2 narrows a low/high byte range around the
 * target granule, and state 3 scans forward page by page. State 4 is idle. startSeek() sets up the
 * search, and createSeekMap() offers seeking only once the total is known.
 */
package unnamed;

import java.io.EOFException;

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
        MetadataRepoFactory.checkArgument(payloadStart >= 0 && payloadEnd > payloadStart);
        this.dataSource = dataSource;
        this.payloadStart = payloadStart;
        this.payloadEnd = payloadEnd;
        // When the expected length equals the payload span, or isFinal is set, the given total is
        // used and measuring is skipped by starting in state 4.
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
        long pagesBack;

        // States: 0 measure, 1 scan for the last page, 2 narrow the range, 3 scan forward, 4 idle;
        // any other value is an illegal state.
        int currentState = this.state;
        PageHeaderData pageHeader = this.pageHeader;
        if (currentState != 0) {
            if (currentState != 1) {
                if (currentState != 2) {
                    if (currentState != 3) {
                        if (currentState == 4) {
                            return -1L;
                        }
                        Errors.illegalState();
                        return 0L;
                    }
                } else {
                    long nextPosition;
                    long position;
                    // Once the bounds meet, the range search is over and the forward scan takes
                    // over.
                    if (this.lowPosition == this.highPosition) {
                        nextPosition = -1;
                    } else {
                        position = input.getPosition();
                        // No page before highPosition: if the search began at lowPosition the
                        // stream is malformed, otherwise it retries from lowPosition.
                        if (!pageHeader.skipToNextPage(input, this.highPosition)) {
                            if (this.lowPosition == position) {
                                ErrorReporter.reportMalformed("No ogg page can be found.");
                                return 0L;
                            }
                            nextPosition = this.lowPosition;
                        } else {
                            pageHeader.populate(input, false);
                            // The header was only peeked, so the read position stays at the start
                            // of the page.
                            input.resetPeekPosition();
                            long granuleDistance = this.targetGranule - pageHeader.granulePosition;
                            int pageSize = pageHeader.headerSize + pageHeader.bodySize;
                            // A page up to 72000 granules before the target is close enough, and
                            // the forward scan finishes the job.
                            if (0 <= granuleDistance && granuleDistance < 72000) {
                                nextPosition = -1;
                            } else {
                                // A page past the target becomes the upper bound at its start; a
                                // page before it becomes the lower bound just after its end.
                                if (granuleDistance < 0) {
                                    this.highPosition = position;
                                    this.highGranule = pageHeader.granulePosition;
                                } else {
                                    this.lowPosition = pageSize + input.getPosition();
                                    this.lowGranule = pageHeader.granulePosition;
                                }
                                long high = this.highPosition;
                                long low = this.lowPosition;
                                // When the bounds are under 100000 bytes apart, setting high equal
                                // to low sends the caller to low, and the next call switches to
                                // the forward scan.
                                if (high - low < 100000) {
                                    this.highPosition = low;
                                    nextPosition = low;
                                } else {
                                    if (granuleDistance > 0) {
                                        pagesBack = 1;
                                    } else {
                                        pagesBack = 2;
                                    }
                                    // Steps back one page length if the target lies ahead and two
                                    // if it lies behind, so the estimate starts before the current
                                    // page.
                                    position = input.getPosition() - (pagesBack * pageSize);
                                    // interpolate the next position from the granule range
                                    nextPosition = MediaUtil.clamp((((high - low) * granuleDistance) / (this.highGranule - this.lowGranule)) + position, low, high - 1);
                                }
                            }
                        }
                    }
                    // Any value other than -1 is a byte position the caller should seek to before
                    // calling read() again.
                    if (nextPosition != -1) {
                        return nextPosition;
                    }
                    this.state = 3;
                }
                // Reads page after page until one passes the target; each page at or before the
                // target moves lowPosition and lowGranule past it.
                do {
                    pageHeader.skipToNextPage(input, -1L);
                    pageHeader.populate(input, false);
                    if (pageHeader.granulePosition <= this.targetGranule) {
                        input.skipFully(pageHeader.headerSize + pageHeader.bodySize);
                        this.lowPosition = input.getPosition();
                        this.lowGranule = pageHeader.granulePosition;
                    } else {
                        input.resetPeekPosition();
                        this.state = 4;
                        // The negative result encodes the granule of the last page before the
                        // target: lowGranule 0 gives -2, which cannot be mistaken for the idle
                        // value -1.
                        return -(this.lowGranule + 2);
                    }
                } while (true);
            }
        } else {
            // Records where the payload begins so the measuring pass can send the caller back
            // there.
            this.firstPayloadPosition = input.getPosition();
            this.state = 1;
            // 65307 is the largest possible Ogg page
            long lastPageSearchStart = payloadEnd - 65307;
            // If the payload is longer than one maximum page, the caller seeks near the end first;
            // otherwise the scan runs at once from the current position.
            if (lastPageSearchStart > this.firstPayloadPosition) {
                return lastPageSearchStart;
            }
        }
        // Clearing the header stops a stale end-of-stream flag or granule from an earlier page
        // from ending the loop too soon.
        pageHeader.type = 0;
        pageHeader.granulePosition = 0;
        pageHeader.segmentCount = 0;
        pageHeader.headerSize = 0;
        pageHeader.bodySize = 0;
        // Finding no page at all from here is treated as the end of input.
        if (!pageHeader.skipToNextPage(input, -1L)) {
            throw new EOFException();
        }
        pageHeader.populate(input, false);
        input.skipFully(pageHeader.headerSize + pageHeader.bodySize);
        long granule = pageHeader.granulePosition;
        // flag 4 marks the end-of-stream page
        while ((pageHeader.type & 4) != 4) {
            // Stops at the payload end, at a page that fails to parse, or at a truncated body;
            // granule keeps the value of the last page fully skipped.
            if (pageHeader.skipToNextPage(input, -1L) && input.getPosition() < payloadEnd && pageHeader.populate(input, true)) {
                int pageSize = pageHeader.headerSize + pageHeader.bodySize;
                try {
                    input.skipFully(pageSize);
                    granule = pageHeader.granulePosition;
                } catch (EOFException ex) {
                    break;
                }
                continue;
            }
            break;
        }
        // The last granule found becomes the total, and the caller is sent back to the start of
        // the payload.
        this.totalGranules = granule;
        this.state = 4;
        return this.firstPayloadPosition;
    }

    @Override
    public final SeekableMedia createSeekMap() {
        // A total of zero means the stream offers no seek map.
        if (totalGranules != 0) {
            return new GranuleSeekMap(this);
        }
        return null;
    }

    @Override
    public final void startSeek(long timeUs) {
        // Clamped to between 0 and totalGranules-1; with a total of 1000, a request for 5000
        // becomes 999.
        targetGranule = MediaUtil.clamp(timeUs, 0, totalGranules - 1);
        state = 2;
        lowPosition = payloadStart;
        highPosition = payloadEnd;
        lowGranule = 0;
        highGranule = totalGranules;
    }
}
