// Stand-in for the Mapbox performance statistics record (type only).
package com.mapbox.maps;

public final class PerformanceStatistics {
}
