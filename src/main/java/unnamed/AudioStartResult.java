/*
 * Immutable pair of a route name string and an echo-cancel flag, both fixed at construction.
 */
package unnamed;

/** What a started live-audio session tells its caller: the route and whether echo cancelling is on. */
public final class AudioStartResult {
    public final String route;
    public final boolean echoCancelOn;

    public AudioStartResult(String route, boolean echoCancelOn) {
        this.route = route;
        this.echoCancelOn = echoCancelOn;
    }
}
