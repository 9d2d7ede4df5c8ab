/*
 * The plugin's applyOptions calls attach and detach, alternating between them as enabled flips.
 */
package unnamed;

/** Feeds puck positions to the location plugin it is attached to. */
public interface LocationProvider {
    void attach(LocationComponentPlugin consumer);

    void detach(LocationComponentPlugin consumer);
}
