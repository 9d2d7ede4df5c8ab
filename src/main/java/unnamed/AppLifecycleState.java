package unnamed;

/** Which part of SharedState changed. NavigationService reacts to CAR and BRIDGE by ordinal (2, 3). */
public enum AppLifecycleState {
    APP, PLACES, CAR, BRIDGE, VISIBLE, SERVICE
}
