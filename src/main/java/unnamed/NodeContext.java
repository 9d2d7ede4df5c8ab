package unnamed;

/** Where a ValueNode is being built. */
public interface NodeContext {
}
