package unnamed;

/** Feeds puck positions to the location plugin it is attached to. */
public interface MapRenderer {
    void attach(MapSurfaceContext consumer);

    void detach(MapSurfaceContext consumer);
}
