package unnamed;

/** A media item handed to a SessionManagerProvider. */
public interface MediaEntry {
}
