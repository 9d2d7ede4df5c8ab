package unnamed;

/** Which part of SharedState changed. NavigationService reacts to APP, CAR and BRIDGE. */
public enum AppLifecycleState {
    APP, PLACES, CAR, BRIDGE, VISIBLE, SERVICE
}
