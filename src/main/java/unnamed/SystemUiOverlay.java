/*
 * An enum with two values: TOP_OVERLAYS has ordinal 0 and BOTTOM_OVERLAYS ordinal 1.
 */
package unnamed;

/** The system overlays an app can ask to keep visible. */
public enum SystemUiOverlay {
    TOP_OVERLAYS, BOTTOM_OVERLAYS
}
