package unnamed;

/** Trace section names. */
public final class MapArgs {
    private MapArgs() {
    }

    /** The name cut to the 127 characters a trace section may have. */
    public static String withPrefix(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
