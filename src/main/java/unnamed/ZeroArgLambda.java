/*
 * Reads SharedState.dartBridge anew on each call, so it returns null until the bridge is set;
 * every other kind always returns null.
 */
package unnamed;

/** A function of no arguments by kind: 8 gives the phone bridge (SharedState.dartBridge). */
public final class ZeroArgLambda implements NullaryFunction {
    public final int kind;

    public ZeroArgLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 8 ? SharedState.dartBridge : null;
    }
}
