package unnamed;

import java.util.Map;

/** Reads the numbers of a position fix. */
public final class PositionArgs {
    private PositionArgs() {
    }

    /** The number under key as a Double, or null when it is missing or not a number. */
    public static Double optDouble(String key, Map data) {
        return SnapshotArgs.optDouble(key, data);
    }
}
