/*
 * Gathers child nodes in order under a name and builds a ValueNode from them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects child nodes and builds one ValueNode. */
public final class NodeBuilder {
    public final String name;
    private final List<ValueNode> children = new ArrayList<>();

    public NodeBuilder(String name) {
        this.name = name;
    }

    public void add(ValueNode child) {
        children.add(child);
    }

    public ValueNode build() {
        // Copies the children, so later adds do not change a node already built.
        return new ValueNode(name, new ArrayList<>(children));
    }
}
