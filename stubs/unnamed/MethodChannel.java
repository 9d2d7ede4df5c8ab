package unnamed;

/** Stand-in for Flutter's MethodChannel: a named channel between the app and its Dart side. */
public final class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    /** Sends a call to the Dart side, which does not answer it here. */
    public void invokeMethod(String method, Object arguments) {
        messenger.sentToDart.add(new Object[]{name, new MethodCall(method, arguments)});
    }

    /** The same, with a callback for the answer (none comes here). */
    public void invokeMethod(String method, Object arguments, MethodResult callback) {
        invokeMethod(method, arguments);
    }
}
