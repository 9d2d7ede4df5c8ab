package unnamed;

import com.mapbox.bindgen.RecordUtils;

public abstract class ValueFormatter {

    public static final ValueNode buildWith(NodeBuilder params, ValueNode type, NodeContext with) {
        params.add(type);
        // type is added before building, so the result includes it.
        ValueNode built = params.build();
        return built;
    }

    /**
     * Appends i after s. For example, appendInt(7, "id") gives "id7".
     */
    public static final String appendInt(int i, String s) {
        return new StringBuilder(s).append(i).toString();
    }

    public static final String appendIntAndString(StringBuilder sb, int i, String s) {
        sb.append(i);
        sb.append(s);
        return sb.toString();
    }

    public static final StringBuilder newStringBuilder(String start, int expectedLength, String end) {
        return new StringBuilder(start).append(expectedLength).append(end);
    }

    public static final void appendDouble(double x, StringBuilder buf, String start) {
        // x is written first, then the text named start.
        buf.append(RecordUtils.fieldToString(Double.valueOf(x)));
        buf.append(start);
    }

    public static final void emitError(String errorHints, ValueNode errorMsg, EventSink continuation) {
        continuation.emit(new NamedNode(errorHints, errorMsg));
    }
}
