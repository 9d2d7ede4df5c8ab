package unnamed;

/** The viewport plugin: moves the camera through viewport states. */
public interface ViewportPlugin extends MapPlugin {
}
