package unnamed;

/** Runs when the car map is ready; kind 3 refreshes its NavigationScreen. */
public final class ReadyCallback implements SimpleCallback {
    public final int kind;
    public final Object target;

    public ReadyCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void invoke() {
        if (kind == 3) {
            ((NavigationScreen) target).refresh();
        }
    }
}
