/*
 * ordinal() follows declaration order: SCO is 0, WIRED is 1 and SPEAKER is 2.
 */
package unnamed;

/** The routes AudioRouteController chooses from, in priority order. */
public enum AudioRoute {
    SCO,
    WIRED,
    SPEAKER
}
