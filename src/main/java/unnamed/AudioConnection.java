/*
 * Owns an AudioRecord and an optional echo canceler for one session. start begins recording and
 * launches a reader thread, readFrames fills fixed-size buffers, and release stops the thread,
 * then frees the recorder and the canceler. The volatile running flag is the only signal from
 * release to the reader. setCallbacks must run before start, because the reader calls onFrame and
 * onError without null checks.
 */
package unnamed;

import android.media.AudioRecord;
import android.media.audiofx.AcousticEchoCanceler;

/**
 * The mic side of a live-audio session: an AudioRecord read in whole frames on its own thread.
 * Each frame goes to onFrame; a read error goes to onError once and ends the reading.
 */
public final class AudioConnection {
    public final AudioRecord record;
    public final AcousticEchoCanceler echoCanceler;
    public final boolean echoCancelOn;
    public final int frameBytes;
    public StatusCallback onFrame;
    public StatusCallback onError;
    private volatile boolean running;
    private Thread reader;

    public AudioConnection(AudioRecord record, AcousticEchoCanceler echoCanceler, int frameBytes) {
        this.record = record;
        this.echoCanceler = echoCanceler;
        // Read once at construction, so later changes to the canceler's enabled state are not
        // reflected here.
        this.echoCancelOn = echoCanceler != null && echoCanceler.getEnabled();
        this.frameBytes = frameBytes;
    }

    public final void setCallbacks(StatusCallback onFrame, StatusCallback onError) {
        this.onFrame = onFrame;
        this.onError = onError;
    }

    public final void start() throws AudioSetupException {
        this.record.startRecording();
        if (this.record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            // A failed start throws before any thread exists, so running stays false.
            throw new AudioSetupException("mic_error", "the mic didn't start recording");
        }
        this.running = true;
        Thread thread = new Thread(this::readFrames, "mic-reader");
        this.reader = thread;
        thread.start();
    }

    private void readFrames() {
        byte[] frame = new byte[this.frameBytes];
        int filled = 0;
        while (this.running) {
            // A read may return fewer bytes than asked, so filled holds the offset and the next
            // read continues the same frame. For example, frameBytes 640 with reads of 400 and
            // then 240 yields one frame.
            int read = this.record.read(frame, filled, frame.length - filled);
            if (read < 0) {
                // An error that arrives after release has cleared running is not reported.
                if (this.running) {
                    this.onError.invoke("mic read failed: " + read);
                }
                return;
            }
            filled += read;
            if (filled == frame.length) {
                // A copy is passed because the next reads overwrite this buffer.
                this.onFrame.invoke(frame.clone());
                filled = 0;
            }
        }
    }

    public final void release() {
        this.running = false;
        try {
            this.record.stop();
        } catch (IllegalStateException ignored) {
            // Never started.
        }
        Thread thread = this.reader;
        if (thread != null) {
            try {
                // Waits at most 500 ms. A reader still blocked in read is not waited for any
                // longer.
                thread.join(500L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        this.record.release();
        if (this.echoCanceler != null) {
            this.echoCanceler.release();
        }
    }
}
