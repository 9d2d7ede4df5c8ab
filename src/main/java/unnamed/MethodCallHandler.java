/*
 * Declares the callback that receives each call arriving on one method channel.
 */
package unnamed;

/** Handles the calls that arrive on one method channel. */
public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResult result);
}
