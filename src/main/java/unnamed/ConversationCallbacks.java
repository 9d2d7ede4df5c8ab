package unnamed;

/** What the host calls back for a car messaging conversation. */
public interface ConversationCallbacks {
}
