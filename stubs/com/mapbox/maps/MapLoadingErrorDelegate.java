// Stand-in for the Mapbox map-loading-error delegate.
package com.mapbox.maps;

public interface MapLoadingErrorDelegate {
    void sendMapLoadingError(MapLoadingError error);
}
