package unnamed;

/** String building helpers. */
public final class TextBuilders {
    private TextBuilders() {
    }

    public static String appendClosing(StringBuilder sb, String value, char closing) {
        return sb.append(value).append(closing).toString();
    }
}
