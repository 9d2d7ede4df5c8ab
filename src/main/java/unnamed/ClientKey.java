package unnamed;

/** Identifies one client in a ClientManager (by identity). */
public final class ClientKey {
}
