package unnamed;

/** String building helpers. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(StringBuilder sb, int value, String end) {
        return sb.append(value).append(end).toString();
    }
}
