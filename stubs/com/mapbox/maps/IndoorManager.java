// Stand-in for the Mapbox indoor manager (type only).
package com.mapbox.maps;

public final class IndoorManager {
}
