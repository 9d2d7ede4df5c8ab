// Stand-in for the Mapbox native observer (type only).
package com.mapbox.maps;

public final class NativeObserver {
}
