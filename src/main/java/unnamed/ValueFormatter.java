/*
 * Static helpers for adding a child before building a node, joining numbers and strings, and
 * emitting a named node.
 */
package unnamed;

import com.mapbox.bindgen.RecordUtils;

public abstract class ValueFormatter {

    public static final ValueNode buildWith(NodeBuilder builder, ValueNode child, NodeContext context) {
        builder.add(child);
        // child is added before building, so the result includes it.
        return builder.build();
    }

    /**
     * The number goes after the string: appendInt(5, "x") gives "x5".
     */
    public static final String appendInt(int i, String s) {
        return new StringBuilder(s).append(i).toString();
    }

    /**
     * Changes sb itself and returns everything in it, not just the appended part.
     */
    public static final String appendIntAndString(StringBuilder sb, int i, String s) {
        sb.append(i);
        sb.append(s);
        return sb.toString();
    }

    /**
     * newStringBuilder("a", 3, "b") holds "a3b", still open to more appends.
     */
    public static final StringBuilder newStringBuilder(String prefix, int number, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix);
    }

    public static final void appendDouble(double x, StringBuilder buf, String suffix) {
        // x is written first, then suffix.
        buf.append(RecordUtils.fieldToString(x));
        buf.append(suffix);
    }

    /**
     * The hint and node are wrapped together in a NamedNode before the sink gets them.
     */
    public static final void emitError(String hint, ValueNode node, EventSink sink) {
        sink.emit(new NamedNode(hint, node));
    }
}
