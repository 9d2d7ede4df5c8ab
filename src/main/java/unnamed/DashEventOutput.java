/*
 * Stores incoming samples in a SampleBuffer and, after each sample's metadata arrives, reads back
 * every ready sample and decodes it with the owner's decoder. Event messages with the DASH 2012
 * scheme and value 1, 2 or 3 have their payload parsed as a date-time and are posted to the
 * owner's handler as message 1. Samples that were read are then discarded from the queue, so it
 * does not keep growing.
 */
package unnamed;

import android.os.Handler;

import java.io.EOFException;

/**
 * Passes samples on to a queue and sends the DASH event messages read back from it to the owner's handler.
 */
public final class DashEventOutput implements SampleSink {

    public final SampleBuffer sampleQueue;
    public final MetadataBuffer buffer;
    public long lastTimestamp;
    public final EventMessageHandler owner;
    public final FormatSlot scratch;


    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, EncryptionData encryptionData) {
        this.sampleQueue.sampleMetadata(timeUs, flags, size, offset, encryptionData);
        // Keeps reading for as long as the queue reports a sample ready, which can be more than
        // one per metadata call.
        while (this.sampleQueue.isReady(false)) {
            // Clearing first stops data from the previous sample mixing into this read.
            this.buffer.clear();
            MetadataBuffer metaSample = null;
            // -4: a buffer was read
            if (this.sampleQueue.read(scratch, buffer, 0, false) == -4) {
                // Flipping makes the bytes just written readable by the decoder.
                this.buffer.flip();
                metaSample = this.buffer;
            }

            if (metaSample == null) {
                continue;
            }

            long eventTimeUs = metaSample.timeUs;

            MetadataList metadata = this.owner.decoder.decode(metaSample);
            if (metadata == null) {
                continue;
            }

            // Only the first entry is looked at, and it is cast to EmsgEntry.
            EmsgEntry eventMessage = (EmsgEntry) metadata.entries[0];
            String schemeIdUri = eventMessage.schemeIdUri;
            String value = eventMessage.value;

            if ("urn:mpeg:dash:event:2012".equals(schemeIdUri)
                    && ("1".equals(value) || "2".equals(value) || "3".equals(value))) {
                long manifestPublishTimeMs = SegmentIndex.UNSET;
                try {
                    manifestPublishTimeMs = MediaUtils.parseDateTime(MediaUtils.decodeUtf8(eventMessage.messageData));
                } catch (ParseFailureException ignored) {

                }

                // A payload that failed to parse leaves the time UNSET, so the event is dropped
                // without a message.
                if (manifestPublishTimeMs == SegmentIndex.UNSET) {
                    continue;
                }

                EventTiming timing = new EventTiming(eventTimeUs, manifestPublishTimeMs);
                Handler handler = this.owner.handler;
                // Message 1 carries the sample time together with the parsed publish time.
                handler.sendMessage(handler.obtainMessage(1, timing));
            }
        }


        SampleBuffer queue = this.sampleQueue;
        DataQueue dataQueue = queue.dataQueue;
        long discardToOffset;

        // The read position and the discard are taken under the queue's lock so they match; with
        // nothing read yet, -1 is passed on as the offset.
        synchronized (queue) {
            int count = queue.readPosition;
            if (count == 0) {
                discardToOffset = -1L;
            } else {
                discardToOffset = queue.discardUpTo(count);
            }
        }
        dataQueue.discardTo(discardToOffset);
    }


    @Override
    public final int readSample(InputReader input, int length, boolean allowEndOfInput) throws EOFException, SourceException, TransferException, LoadFailedException, StreamException, RequestException, ContentException {
        return this.sampleQueue.readSample(input, length, allowEndOfInput);
    }

    public DashEventOutput(EventMessageHandler owner, MemoryPool allocator) {
        this.owner = owner;

        this.sampleQueue = new SampleBuffer(allocator, null, null);
        this.scratch = new FormatSlot(26, '\0');
        this.buffer = new MetadataBuffer(1);
        this.lastTimestamp = SegmentIndex.UNSET;
    }

    @Override
    public final void appendData(ReusableByteArray input, int length, int allowEndOfInput) {
        // The incoming third argument is not passed on; 0 is always used.
        this.sampleQueue.appendData(input, length, 0);
    }

    @Override
    public final void setFormat(MediaPeriodContext format) {
        this.sampleQueue.setFormat(format);
    }
}
