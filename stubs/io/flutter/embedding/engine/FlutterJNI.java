// Stand-in for the Flutter engine's native bridge (FlutterJNI): the engine is not rebuilt; calls are recorded.
package io.flutter.embedding.engine;

import java.nio.ByteBuffer;

public class FlutterJNI {
    public int lastReplyId = -1, lastReplySize = -1, surfaceWidth, surfaceHeight;
    public int lastMessageReplyId;

    /** A message to the Dart side; replyId 0 means no reply is wanted. */
    public void dispatchPlatformMessage(String channel, ByteBuffer message, int size, int replyId) {
        // Only the reply id is kept here; FlutterJNI passes the message on to the engine when it
        // is attached.
        lastMessageReplyId = replyId;
    }

    public void invokePlatformMessageResponseCallback(int replyId, ByteBuffer message, int size) {
        lastReplyId = replyId;
        lastReplySize = size;
    }

    public void invokePlatformMessageEmptyResponseCallback(int replyId) {
        lastReplyId = replyId;
        lastReplySize = 0;
    }

    public void onSurfaceChanged(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }
}
