// Stand-in for the Mapbox common Cancelable: a running task that can be cancelled.
package com.mapbox.common;

public interface Cancelable {
    void cancel();
}
