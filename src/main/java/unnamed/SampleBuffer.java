/*
 * Stores one track's samples. appendData and readSample push raw bytes into a DataQueue.
 * sampleMetadata records each committed sample's time, size and absolute byte offset in three
 * parallel arrays. read copies the sample at readPosition into a MetadataBuffer, and discardUpTo
 * shifts entries off the front. The metadata methods are synchronized and the byte-appending ones
 * are not.
 */
package unnamed;

import java.io.EOFException;
import java.util.Arrays;

/**
 * A sample queue: bytes go to the data queue, committed samples are listed with time, size
 * and offset, read in order from readPosition, and discarded from the front.
 */
public final class SampleBuffer implements SampleSink {
    public final DataQueue dataQueue;
    public MediaPeriodContext format;
    /**
     * Number of committed entries; the arrays may be longer.
     */
    public int sampleCount;
    /**
     * Index of the next sample to read, from 0 up to sampleCount.
     */
    public int readPosition;
    public long[] timesUs = new long[8];
    public int[] sizes = new int[8];
    public long[] offsets = new long[8];
    private final byte[] scratch = new byte[4096];

    public SampleBuffer(MemoryPool allocator, Object drmSessionManager, Object drmEventDispatcher) {
        this.dataQueue = new DataQueue(allocator);
    }

    @Override
    public synchronized void setFormat(MediaPeriodContext format) {
        this.format = format;
    }

    @Override
    public void appendData(ReusableByteArray input, int length, int allowEndOfInput) {
        dataQueue.append(input.data, input.position, length);
        input.position += length;
    }

    @Override
    public int readSample(InputReader input, int length, boolean allowEndOfInput) throws EOFException {
        // Reads at most 4096 bytes per call, so a caller may get fewer than length and has to call
        // again.
        int read = input.read(scratch, 0, Math.min(length, scratch.length));
        if (read == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        dataQueue.append(scratch, 0, read);
        return read;
    }

    @Override
    public synchronized void sampleMetadata(long timeUs, int sampleFlags, int size, int offset, EncryptionData encryptionData) {
        // All three arrays double together when full, for example from 8 to 16, so indices stay
        // aligned.
        if (sampleCount == timesUs.length) {
            int n = sampleCount * 2;
            timesUs = Arrays.copyOf(timesUs, n);
            sizes = Arrays.copyOf(sizes, n);
            offsets = Arrays.copyOf(offsets, n);
        }
        timesUs[sampleCount] = timeUs;
        sizes[sampleCount] = size;
        // offset counts back from the last written byte. With 1000 bytes written and size 200,
        // offset 0 puts the sample at 800 and offset 100 puts it at 700.
        offsets[sampleCount] = dataQueue.totalBytesWritten() - offset - size;
        sampleCount++;
    }

    public synchronized boolean isReady(boolean loadingFinished) {
        return readPosition < sampleCount;
    }

    /**
     * -5 when the slot's format is not the queue's (the slot gets it), -4 when the next sample was
     * copied into the buffer, -3 when there is nothing to read.
     */
    public synchronized int read(FormatSlot slot, MetadataBuffer buffer, int readFlags, boolean loadingFinished) {
        // A changed format is reported before any sample, compared by identity, so the reader sees
        // the new format first.
        if (format != null && slot.format != format) {
            slot.format = format;
            return -5;
        }
        if (readPosition == sampleCount) {
            return -3;
        }
        int size = sizes[readPosition];
        buffer.ensureSpace(size);
        // Copies from the absolute data offset into the buffer's backing array at its current
        // position, then advances that position by size.
        dataQueue.read(offsets[readPosition], buffer.data.array(), buffer.data.position(), size);
        buffer.data.position(buffer.data.position() + size);
        buffer.timeUs = timesUs[readPosition];
        readPosition++;
        return -4;
    }

    /** Drops the first count samples; returns the data offset just past them. */
    public synchronized long discardUpTo(int count) {
        // count must be at least 1. end is one past the last dropped sample's bytes, for example
        // offset 700 with size 200 gives 900.
        long end = offsets[count - 1] + sizes[count - 1];
        int left = sampleCount - count;
        System.arraycopy(timesUs, count, timesUs, 0, left);
        System.arraycopy(sizes, count, sizes, 0, left);
        System.arraycopy(offsets, count, offsets, 0, left);
        sampleCount = left;
        // Moving readPosition back by count keeps it pointing at the same sample.
        readPosition -= count;
        return end;
    }
}
