package unnamed;

/** Manages the DRM sessions of a media item. */
public interface SessionManager {
}
