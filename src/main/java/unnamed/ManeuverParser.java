/*
 * Turns a loosely typed map from a method call into a ManeuverStep, dropping fields whose types
 * don't match.
 */
package unnamed;

import java.util.Map;

/** Reads a maneuver map {type, modifier?, leftHandTraffic?, exit?} from a method call. */
public final class ManeuverParser {
    private ManeuverParser() {
    }

    /** A ManeuverStep, or null unless value is a map with a String type. */
    public static ManeuverStep parse(Object value) {
        if (!(value instanceof Map)) return null;
        Map map = (Map) value;
        Object type = map.get("type");
        if (!(type instanceof String)) return null;
        Object modifier = map.get("modifier");
        Object exit = map.get("exit");
        // A missing or non-String modifier becomes null, leftHandTraffic is true only for
        // Boolean.TRUE, and a numeric exit is cut to an int, so 2.0 gives 2.
        return new ManeuverStep((String) type, modifier instanceof String ? (String) modifier : null,
                Boolean.TRUE.equals(map.get("leftHandTraffic")), exit instanceof Number ? Integer.valueOf(((Number) exit).intValue()) : null);
    }
}
