/*
 * Combines three separate roles: opening the microphone for live audio, argument and state checks,
 * and an engine messenger that keeps channel handlers and pending replies. Each send that wants a
 * reply gets a number counted from 1, and its callback is kept under that number until
 * handlePlatformMessageResponse arrives with the same id. An incoming message looks up its
 * channel's handler and queue, and a channel with no handler gets an empty reply at once.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;

public class MetadataRepoFactory {

    /**
     * Opens the mic for a live-audio session: mono 16-bit at config.inputRate from the voice
     * source, with the platform echo canceller when the device has one.
     */
    public static AudioConnection connect(LiveConfig config) throws AudioSetupException {
        // Bytes in one frame of 16-bit mono: 16000 Hz and 20 ms give 320 samples, which is 640
        // bytes.
        int frameBytes = config.inputRate * config.frameMs / 1000 * 2;
        int minBuffer = AudioRecord.getMinBufferSize(config.inputRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord record;
        try {
            // The buffer holds at least four frames, or the platform minimum if that is larger.
            record = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, config.inputRate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, frameBytes * 4));
        } catch (IllegalArgumentException | SecurityException e) {
            // A bad argument and a missing permission both surface as mic_error.
            throw new AudioSetupException("mic_error", "AudioRecord: " + e.getMessage());
        }
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            // A recorder that failed to initialize is released before throwing, so its native
            // resources are freed.
            record.release();
            throw new AudioSetupException("mic_error", "the mic didn't initialize");
        }
        AcousticEchoCanceler echoCanceler = null;
        if (AcousticEchoCanceler.isAvailable()) {
            echoCanceler = AcousticEchoCanceler.create(record.getAudioSessionId());
            // create can return null even when the effect is available; the session then runs
            // without it.
            if (echoCanceler != null) {
                echoCanceler.setEnabled(true);
            }
        }
        return new AudioConnection(record, echoCanceler, frameBytes);
    }

    // Media preconditions.
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    // Engine messenger role (MixedPlatformHandler's binary messenger): channel handlers and replies.
    public io.flutter.embedding.engine.FlutterJNI engine;
    public final java.util.Map<String, Object[]> channelHandlers = new java.util.HashMap<>();
    public final java.util.Map<Integer, PlatformMessageReply> pendingReplies = new java.util.HashMap<>();
    public int nextReplyId = 1;

    public void send(String channel, java.nio.ByteBuffer message, PlatformMessageReply reply) {
        // Id 0 means no reply is expected, which is why counted ids start at 1.
        int replyId = 0;
        if (reply != null) {
            replyId = nextReplyId++;
            pendingReplies.put(replyId, reply);
        }
        // The byte count passed is the buffer's position, so the caller must leave the position at
        // the end of the written data.
        engine.dispatchPlatformMessage(channel, message, message == null ? 0 : message.position(), replyId);
    }

    public void setHandler(String channel, BinaryMessageHandler handler, HandlerQueue queue) {
        if (handler == null) {
            channelHandlers.remove(channel);
        } else {
            channelHandlers.put(channel, new Object[]{handler, queue});
        }
    }

    /** The Dart side's answer to an earlier send. */
    public void handlePlatformMessageResponse(int replyId, java.nio.ByteBuffer reply) {
        // remove delivers each reply at most once; an unknown or repeated id is ignored.
        PlatformMessageReply callback = pendingReplies.remove(replyId);
        if (callback != null) {
            callback.reply(reply);
        }
    }

    /** A message from the Dart side: handled on its channel's queue (if any); unhandled ones get an empty reply. */
    public void handleMessageFromDart(String channel, java.nio.ByteBuffer message, int replyId) {
        Object[] entry = channelHandlers.get(channel);
        FlutterReplyHandler reply = new FlutterReplyHandler(engine, replyId);
        if (entry == null) {
            reply.reply(null);
            return;
        }
        Runnable task = () -> ((BinaryMessageHandler) entry[0]).onMessage(message, reply);
        // With a queue the handler runs on that queue, otherwise on the calling thread.
        if (entry[1] != null) {
            ((HandlerQueue) entry[1]).dispatch(task);
        } else {
            task.run();
        }
    }

    /** The emoji metadata of a font file: a read-only view of its bytes. */
    public static java.nio.ByteBuffer create(java.nio.MappedByteBuffer buffer) {
        // The returned view shares the mapped bytes but blocks writes through it.
        return buffer.asReadOnlyBuffer();
    }
}
