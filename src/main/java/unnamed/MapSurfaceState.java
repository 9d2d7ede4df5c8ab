/*
 * Shared mutable state behind MapSurfaceCallback: the observers, the current MapHolder, and the
 * last areas with their insets.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;

import com.mapbox.maps.EdgeInsets;

import java.util.concurrent.CopyOnWriteArraySet;

/** State of the car map surface owner (MixedPlatformHandler kind 24). */
public final class MapSurfaceState {
    /**
     * The set is copy-on-write, so an observer added or removed during a callback loop doesn't
     * disturb the loop in progress.
     */
    public final CopyOnWriteArraySet observers = new CopyOnWriteArraySet();
    public Context context;
    public MapHolder mapSurface;
    public Rect visibleArea;
    public EdgeInsets visibleInsets;
    public Rect stableArea;
    public EdgeInsets stableInsets;
    /** The callback handed to the host; set by the kind 1 MapSurfaceCallback. */
    public MapSurfaceCallback surfaceCallback;
    /** Car map gestures (the gesture role of MixedPlatformHandler). */
    public CarMapGestureHandler gestureHandler = new MixedPlatformHandler(0, false);
}
