// Stand-in for the Mapbox performance statistics callback.
package com.mapbox.maps;

public interface PerformanceStatisticsCallback {
    void run(PerformanceStatistics statistics);
}
