/*
 * Streams 16-bit mono audio into a streaming AudioTrack. attach must run before start, because
 * start plays the track and spawns the writer thread; release tears both down again. The queue,
 * the current chunk, the clock and the generation counters are shared with the writer and guarded
 * by lock. writeStep expects to be called with the lock held, and passedMark reads the clock under
 * it.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Plays mono 16-bit PCM through an AudioTrack. The channel queues chunks under lock; a writer
 * thread (TaskRunnable 21) moves them into the track without blocking and waits on wakeUp for
 * the delay that writeStep returns. sink hears a failure message, markSink the frame count
 * once all queued audio has been played.
 */
public final class PcmPlayer {
    public static final AudioAttributes attributes = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
            .build();
    /**
     * Delay returned while paused or drained; the writer waits this long unless wakeUp is
     * signalled.
     */
    private static final long IDLE_MS = 1000L;

    public final int rate;
    public final int bufferBytes;
    public final StatusCallback sink;
    public final StatusCallback markSink;
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition wakeUp = lock.newCondition();
    public final ArrayDeque<byte[]> queue = new ArrayDeque<>();
    public final Converter converter = new Converter();
    public final PlaybackClock clock = new PlaybackClock();
    public AudioTrack track;
    /**
     * current is the chunk partly handed to the track and currentOffset its first unwritten byte;
     * a null current means the next chunk comes from the queue.
     */
    public byte[] current;
    public int currentOffset;
    /**
     * markSink fires only while reportedGeneration differs from generation, and writeStep then
     * copies generation across, so each generation value is reported at most once.
     */
    public long generation;
    public long reportedGeneration;
    public boolean released;
    public boolean failed;
    public boolean paused;
    private Thread writer;

    public PcmPlayer(int rate, int bufferBytes, StatusCallback sink, StatusCallback markSink) {
        this.rate = rate;
        this.bufferBytes = bufferBytes;
        this.sink = sink;
        this.markSink = markSink;
    }

    /**
     * Builds the track from rate and bufferBytes. A track that fails to initialise is released at
     * once and the failure thrown, so track stays unset.
     */
    public final void attach(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        AudioTrack.Builder builder = new AudioTrack.Builder()
                .setAudioAttributes(attributes)
                .setAudioFormat(new AudioFormat.Builder()
                        .setSampleRate(this.rate)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                        .build())
                .setBufferSizeInBytes(this.bufferBytes)
                .setTransferMode(AudioTrack.MODE_STREAM);
        int sessionId = audioManager.generateAudioSessionId();
        // A session id of zero or less is not applied, and the builder keeps its default session.
        if (sessionId > 0) {
            builder.setSessionId(sessionId);
        }
        AudioTrack audioTrack = builder.build();
        if (audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            audioTrack.release();
            throw new IllegalStateException("AudioTrack didn't initialize");
        }
        this.track = audioTrack;
    }

    /** Starts the track (unless on hold) and the writer thread. */
    public final void start() {
        this.lock.lock();
        try {
            if (!this.paused) {
                this.track.play();
            }
            // Resets the clock's stall timer so that time spent before start never counts toward a
            // stalled head.
            this.clock.lastUpdateMs = SystemClock.elapsedRealtime();
        } finally {
            this.lock.unlock();
        }
        Thread thread = new Thread(new TaskRunnable(21, this), "pcm-writer");
        this.writer = thread;
        thread.start();
    }

    /**
     * One writer step, under lock: writes what the track takes, updates the clock and reports the
     * end of a drained stream once. Returns how long to wait before the next step.
     */
    public final long writeStep() {
        if (this.paused) {
            return IDLE_MS;
        }
        // Hands over whole chunks while the track takes all of each; a partial write means the
        // track's buffer is full, so the loop stops and current keeps the remainder for the next
        // step.
        while (true) {
            if (this.current == null) {
                this.current = this.queue.pollFirst();
                this.currentOffset = 0;
                if (this.current == null) {
                    break;
                }
            }
            // Non-blocking: the call returns at once with the bytes accepted, so the lock is never
            // held while the track waits for room.
            int written = this.track.write(this.current, this.currentOffset, this.current.length - this.currentOffset, AudioTrack.WRITE_NON_BLOCKING);
            if (written < 0) {
                throw new IllegalStateException("AudioTrack.write returned " + written);
            }
            this.currentOffset += written;
            // Two bytes per mono 16-bit frame; for example, 4,800 bytes accepted add 2,400 frames.
            this.clock.framesWritten += written / 2;
            if (this.currentOffset < this.current.length) {
                break;
            }
            this.current = null;
        }
        PlaybackClock clock = this.clock;
        boolean wasStalled = clock.stalled;
        clock.update(this.track.getPlaybackHeadPosition(), SystemClock.elapsedRealtime());
        // Logs only on the change into a stall, not on every step while the stall lasts.
        if (clock.stalled && !wasStalled) {
            Log.w("AcmeLive", "playback stalled at frame " + clock.framesPlayed);
        }
        if (this.current != null) {
            // The track's buffer is full.
            return 10L;
        }
        if (!clock.underrun) {
            // Waits about as long as the buffered audio lasts, clamped to 5–50 ms. At rate 16,000
            // with 480 frames pending, 480·1000/16000 = 30 ms; 8,000 pending frames would give 500
            // ms, which is cut to 50.
            return Math.max(5L, Math.min(50L, (clock.framesWritten - clock.framesPlayed) * 1000L / this.rate));
        }
        // An underrun after frames were written means everything queued has played, so the total
        // is reported once for this generation.
        if (clock.framesWritten > 0 && this.reportedGeneration != this.generation) {
            this.reportedGeneration = this.generation;
            this.markSink.invoke((int) clock.framesWritten);
        }
        return IDLE_MS;
    }

    /** True once the played frames (since the last flush) reach mark. */
    public final boolean passedMark(int mark) {
        // mark is in frames; the lock is taken because the writer updates the clock.
        this.lock.lock();
        try {
            return this.clock.framesPlayed >= mark;
        } finally {
            this.lock.unlock();
        }
    }

    public final void release() {
        Thread thread;
        this.lock.lock();
        try {
            // A second call returns at once, so release can be called more than once.
            if (this.released) {
                return;
            }
            this.released = true;
            // Drops all pending audio, then signals wakeUp so a writer waiting out its delay wakes
            // at once.
            this.queue.clear();
            this.current = null;
            this.wakeUp.signal();
            thread = this.writer;
        } finally {
            this.lock.unlock();
        }
        if (thread != null) {
            try {
                // The join runs outside the lock so the writer can take the lock to finish; it
                // waits at most 500 ms, and an interrupt is re-asserted rather than lost.
                thread.join(500L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        AudioTrack audioTrack = this.track;
        if (audioTrack != null) {
            try {
                audioTrack.stop();
            } catch (IllegalStateException ignored) {
                // Never played.
            }
            audioTrack.release();
        }
    }

    /** Keeps PCM to whole 16-bit samples: an odd trailing byte is carried into the next chunk. */
    public static final class Converter {
        /**
         * Holds at most one byte, the odd tail of the previous input, or null.
         */
        public byte[] carry;

        public final byte[] convert(byte[] pcm) {
            byte[] carried = this.carry;
            byte[] all = pcm;
            if (carried != null) {
                all = Arrays.copyOf(carried, carried.length + pcm.length);
                System.arraycopy(pcm, 0, all, carried.length, pcm.length);
            }
            // Clearing the low bit gives an even length. With 7 bytes in, 6 are returned and 1
            // carried; with 1 carried byte and 5 new ones, all 6 are returned and none carried.
            int whole = all.length & ~1;
            this.carry = whole < all.length ? new byte[]{all[whole]} : null;
            // Always returns a new array, even when nothing was carried or cut.
            return Arrays.copyOf(all, whole);
        }
    }
}
