/*
 * Immutable pair of a method name and its untyped arguments, which may be any object or null.
 */
package unnamed;

/** A method call on a channel: its name and arguments (Flutter's MethodCall). */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
