/*
 * Prints a tree where a leaf shows only its name and an inner node shows its name followed by the
 * list of its children, for example Map[String, Int]; children must not be null.
 */
package unnamed;

import java.util.List;

/** A node of a described value: a type name and its child nodes. */
public final class ValueNode {
    public final String name;
    public final List<ValueNode> children;

    public ValueNode(String name, List<ValueNode> children) {
        this.name = name;
        this.children = children;
    }

    @Override
    public String toString() {
        return children.isEmpty() ? name : name + children;
    }
}
