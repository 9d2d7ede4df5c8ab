/*
 * Sends the reply to one Flutter platform message back through FlutterJNI, keyed by replyId. A
 * null buffer is sent as an empty response, and any other buffer is sent along with its current
 * position.
 */
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FlutterReplyHandler implements PlatformMessageReply {
    public final FlutterJNI flutterJni;
    public final int replyId;
    public final AtomicBoolean replied = new AtomicBoolean(false);

    public FlutterReplyHandler(FlutterJNI flutterJni, int replyId) {
        this.flutterJni = flutterJni;
        this.replyId = replyId;
    }

    @Override
    public final void reply(ByteBuffer byteBuffer) {
        // getAndSet lets only the first call send a reply, even across threads; every later call
        // just reports an error.
        if (this.replied.getAndSet(true)) {
            ErrorLogger.reportError("Reply already submitted");
        } else if (byteBuffer == null) {
            this.flutterJni.invokePlatformMessageEmptyResponseCallback(this.replyId);
        } else {
            this.flutterJni.invokePlatformMessageResponseCallback(this.replyId, byteBuffer, byteBuffer.position());
        }
    }
}
