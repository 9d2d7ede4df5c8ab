/*
 * Static helpers for the trip service, the car map and file access. They start the service when it
 * is not running, decide whether it should stay up, build sets, close resources after an error,
 * reach the map's plugin and camera, and map a file into memory. Each method stands alone, and the
 * only state read is NavigationService.running and SharedState.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import com.norvatec.norvatec_navi.trip.NavigationService;

/** Helpers shared by the trip service's callers, and small collection helpers. */
public final class AppHelpers {
    private AppHelpers() {
    }

    /** Starts NavigationService unless it is already running. */
    public static void ensureTripService(Context context) {
        if (!NavigationService.running) {
            MiscUtils.startTripService(context);
        }
    }

    /** The trip card is needed while a trip runs or the car is connected. */
    public static boolean shouldKeepRunning() {
        // True when either condition holds. isNavigationEnabled below is the narrower, car-only
        // check.
        return SharedState.isActive() || SharedState.isCarConnected();
    }

    /** The car is connected, so the idle card is shown. */
    public static boolean isNavigationEnabled() {
        return SharedState.isCarConnected();
    }

    public static Set setOf(Object[] items) {
        // The LinkedHashSet keeps first-occurrence order and drops duplicates. For example, [a, b,
        // a] gives {a, b}.
        return new LinkedHashSet(Arrays.asList(items));
    }

    /** Closes source after a failure, adding any close failure to error. */
    public static void closeWith(Closeable source, Throwable error) {
        // A null source is a no-op. error must be non-null whenever close fails, because
        // addSuppressed is called on it.
        if (source == null) return;
        try {
            source.close();
        } catch (Throwable closeError) {
            // error is not thrown here, so rethrowing it is left to the caller.
            error.addSuppressed(closeError);
        }
    }

    /** The car map surface's location puck plugin. */
    public static LocationComponentPlugin locationComponent(com.mapbox.maps.MapSurface surface) {
        return surface.getPlugin(LocationComponentPlugin.ID);
    }

    /** Moves the camera (at once: the map stand-in has no animation); listener and mask unused. */
    public static void moveCamera(com.mapbox.maps.MapboxMap map, com.mapbox.maps.CameraOptions options, Object listener, int defaultsMask) {
        map.setCamera(options);
    }

    /** The default 2D puck for the car map (its arrow turns with the heading when withBearing). */
    public static LocationPuck createPuck(boolean withBearing) {
        return new LocationPuck() {
            @Override
            public String toString() {
                return withBearing ? "2d puck with bearing" : "2d puck";
            }
        };
    }

    /** Maps the font file read-only, or null when it cannot be opened. */
    public static java.nio.MappedByteBuffer openBuffer(android.content.Context context, android.net.Uri uri) {
        // Both the descriptor and the stream close when the try exits, and a mapping stays valid
        // after the channel that made it is closed.
        try (android.os.ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r");
             java.io.FileInputStream in = new java.io.FileInputStream(fd.getFileDescriptor())) {
            java.nio.channels.FileChannel channel = in.getChannel();
            return channel.map(java.nio.channels.FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (java.io.IOException | RuntimeException e) {
            // A missing file arrives as FileNotFoundException, an IOException. A null descriptor
            // fails with NullPointerException. Both cases return null.
            return null;
        }
    }
}
