// Stand-in for the Mapbox map loading error (type only).
package com.mapbox.maps;

public final class MapLoadingError {
}
