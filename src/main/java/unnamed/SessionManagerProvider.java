/*
 * Looks up the SessionManager responsible for a given media entry.
 */
package unnamed;

/** Gives the SessionManager of a media item. */
public interface SessionManagerProvider {
    SessionManager getSessionManager(MediaEntry mediaEntry);
}
