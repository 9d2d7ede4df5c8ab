/*
 * A continuation for a suspended setDouble call. On resume it stores the result, sets the top bit
 * of stateBits, and calls setDouble again with itself, passing null and 0.0 as the other
 * arguments.
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApiRegistrar;

import kotlin.coroutines.Continuation;

public final class SetDoubleContinuation extends ContinuationBase {

    public Object result;
    public int stateBits;

    public final SharedPreferencesAsyncApiRegistrar registrar;

    public SetDoubleContinuation(SharedPreferencesAsyncApiRegistrar registrar, Continuation continuation) {
        super(continuation);
        this.registrar = registrar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so the lower bits of stateBits are
        // kept.
        this.stateBits |= Integer.MIN_VALUE;
        return registrar.setDouble(null, 0.0, null, this);
    }
}
