/*
 * When the class loads, it builds a coroutine boundary stack frame from the current frame's file
 * and line and looks up two class names, using fixed literal names if either lookup throws.
 * FIRST_FRAME_INDEX is always 0.
 */
package unnamed;

import kotlin.Result;

public abstract class StackTraceRecovery {
    public static final int FIRST_FRAME_INDEX;

    static {
        FIRST_FRAME_INDEX = 0;
        Throwable here = new Exception();
        String boundaryName = CoroutineBoundary.class.getSimpleName();
        StackTraceElement element = here.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(boundaryName), "_", element.getFileName(), element.getLineNumber());
        Object baseResult;
        try {
            // Any throwable from the name lookup is wrapped as a failure result, which then
            // selects the literal name below.
            baseResult = kotlin.coroutines.jvm.internal.BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable e) {
            baseResult = WarningLogger.createFailure(e);
        }
        // falls back to the known class name when the lookup failed
        String baseContinuationClassName = (String) (baseResult instanceof Result.Failure
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : baseResult);
        Object recoveryResult;
        try {
            recoveryResult = StackTraceRecovery.class.getCanonicalName();
        } catch (Throwable e) {
            recoveryResult = WarningLogger.createFailure(e);
        }
        String recoveryClassName = (String) (recoveryResult instanceof Result.Failure
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : recoveryResult);
    }
}
