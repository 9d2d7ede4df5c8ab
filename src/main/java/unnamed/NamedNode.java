/*
 * Pairs an error hint with the value node it concerns; toString prints them as "hint: node".
 */
package unnamed;

/** An error hint with the node it is about. */
public final class NamedNode {
    public final String hint;
    public final ValueNode node;

    public NamedNode(String hint, ValueNode node) {
        this.hint = hint;
        this.node = node;
    }

    @Override
    public String toString() {
        return hint + ": " + node;
    }
}
