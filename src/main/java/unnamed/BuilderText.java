package unnamed;

/** Finishes a StringBuilder with an int and a suffix. */
public final class BuilderText {
    private BuilderText() {
    }

    public static String appendInt(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
