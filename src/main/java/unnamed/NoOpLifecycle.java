/*
 * Plugin whose initialize, handleEvent and release methods all return without doing anything.
 */
package unnamed;

public final class NoOpLifecycle implements Plugin {
    @Override // unnamed.Plugin
    public void handleEvent(MapComponents mapComponents) {
    }

    @Override // unnamed.Plugin
    public void initialize() {
    }

    @Override // unnamed.Plugin
    public void release() {
    }
}
