package unnamed;

/** Track selection constraints. */
public class SelectionParameters {
}
