/*
 * Keeps one player controller reference so it can be reconnected later.
 */
package unnamed;

/** Holds the player controller that TaskRunnable kind 2 reconnects. */
public final class ControllerHolder {
    public final PlayerController controller;

    public ControllerHolder(PlayerController controller) {
        this.controller = controller;
    }
}
