package unnamed;

/** Something an Exchange built from a Context depends on. */
public interface ContextDependency {
}
