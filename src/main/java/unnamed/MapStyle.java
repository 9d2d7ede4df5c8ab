/*
 * Immutable holder of the style carried by the hello message: three config maps, two colours and
 * two lists of width stops. The constructor stores the references as given, with no copying or
 * checks.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/** The map style sent with hello: day, night and detail settings, route colours and width stops. */
public final class MapStyle {
    public final Map dayConfig;
    public final Map nightConfig;
    public final Map detailConfig;
    public final int lineColor;
    public final int casingColor;
    /**
     * These are raw lists, and nothing here checks their element types, so readers must.
     */
    public final List lineWidth;
    public final List casingWidth;

    public MapStyle(Map dayConfig, Map nightConfig, Map detailConfig, int lineColor, int casingColor, List lineWidth, List casingWidth) {
        this.dayConfig = dayConfig;
        this.nightConfig = nightConfig;
        this.detailConfig = detailConfig;
        this.lineColor = lineColor;
        this.casingColor = casingColor;
        this.lineWidth = lineWidth;
        this.casingWidth = casingWidth;
    }
}
