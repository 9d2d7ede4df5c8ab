/*
 * Defines the three ways one method call is answered: a value, an error, or not implemented.
 */
package unnamed;

/** Answers one method call once (Flutter's MethodChannel.Result). */
public interface MethodResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
