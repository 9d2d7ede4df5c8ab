package unnamed;

/** A function of no arguments by index: 1 gives the phone bridge (SharedState.hostListener). */
public final class IndexedFunction implements NullaryFunction {
    public final int index;

    public IndexedFunction(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        return index == 1 ? SharedState.hostListener : null;
    }
}
