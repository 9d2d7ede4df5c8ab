package unnamed;

/** A plugin installed on a map surface. */
public interface MapPlugin {
}
