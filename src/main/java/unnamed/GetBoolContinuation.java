/*
 * Continuation for a suspended getBool call. On resume it stores the result, sets the sign bit of
 * state and calls getBool again, passing itself as the continuation.
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApiRegistrar;

import kotlin.coroutines.Continuation;

public final class GetBoolContinuation extends ContinuationBase {
    public final SharedPreferencesAsyncApiRegistrar registrar;
    public Object result;
    public int state;

    public GetBoolContinuation(SharedPreferencesAsyncApiRegistrar registrar, Continuation continuation) {
        super(continuation);
        this.registrar = registrar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the lower bits keep their value.
        this.state |= Integer.MIN_VALUE;
        return this.registrar.getBool(null, null, this);
    }
}
