// Stand-in for the Mapbox Flutter plugin's performance statistics controller; only the relay the code calls.
package com.mapbox.maps.mapbox_maps;

import com.mapbox.maps.PerformanceStatistics;

public final class PerformanceStatisticsController {
    /** Library-internal relay to Dart; nothing listens in this stand-in. */
    public static void relayStatistics(PerformanceStatisticsController controller, PerformanceStatistics statistics) {
    }
}
