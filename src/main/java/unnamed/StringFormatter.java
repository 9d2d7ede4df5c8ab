package unnamed;

/** String building helpers. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String appendWithSuffix(StringBuilder sb, String value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
