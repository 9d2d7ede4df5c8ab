package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Flutter engine's messenger: delivers the Dart side's method calls to the
 * handlers the app registered by channel name, and records the calls the app makes to Dart.
 */
public final class BinaryMessenger {
    public final Map<String, MethodCallHandler> handlers = new HashMap<>();
    /** Calls the app made to the Dart side, as "channel" then the call, in order. */
    public final List<Object[]> sentToDart = new ArrayList<>();
    /** Plugins' engine lifecycle listeners. */
    public final List<EngineListener> listeners = new ArrayList<>();

    public void setMethodCallHandler(String channel, MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** The Dart side calls method on channel; an unregistered channel is answered notImplemented. */
    public Reply send(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            // The handler runs at once on the calling thread here; Flutter's messenger posts each
            // incoming call to a task queue on the platform thread.
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        }
        return reply;
    }

    /** The answer to one call, filled in once the handler replies (maybe later). */
    public static final class Reply implements MethodResult {
        public boolean answered;
        public boolean implemented = true;
        public Object value;
        public String errorCode;
        public String errorMessage;

        @Override
        public void success(Object result) {
            answer();
            value = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            answer();
            errorCode = code;
            errorMessage = message;
        }

        @Override
        public void notImplemented() {
            answer();
            implemented = false;
        }

        private void answer() {
            if (answered) throw new IllegalStateException("Reply already submitted");
            answered = true;
        }

        @Override
        public String toString() {
            return !answered ? "(no reply yet)" : !implemented ? "notImplemented" : errorCode != null ? "error " + errorCode + ": " + errorMessage : String.valueOf(value);
        }
    }
}
