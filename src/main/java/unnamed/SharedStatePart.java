/*
 * Tags passed to SharedState.notifyChanged to name the area that changed.
 */
package unnamed;

/** Which part of SharedState changed. NavigationService reacts to APP, CAR and BRIDGE. */
public enum SharedStatePart {
    APP, PLACES, CAR, BRIDGE, VISIBLE, SERVICE
}
