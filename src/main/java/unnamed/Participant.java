package unnamed;

/** A person in a car messaging conversation. */
public interface Participant {
}
