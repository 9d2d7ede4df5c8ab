package unnamed;

/** A window-layout backend. */
public interface WindowBackend {
}
