/*
 * Answers method calls for an activity, with the mode given at construction choosing between two
 * sets of calls. Mode 0 clears the map tile cache, reports free storage and reports whether the
 * active network is metered. Any other mode handles only a call that caps the map frame rate.
 * Every path sends one reply: success, notImplemented, or, for cache clearing, whatever the
 * callback sends.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.os.StatFs;
import android.util.Log;
import android.view.View;

import com.norvatec.norvatec_navi.MainActivity;
import com.mapbox.common.TileStore;

public final class ChannelHandler implements MethodCallHandler {
    public final int mode;
    public final MainActivity activity;

    public ChannelHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodResult result) {
        // Mode 0 selects the storage and network calls; every other value selects the frame-rate
        // call.
        switch (this.mode) {
            case 0:
                String method = call.method;
                if (method != null) {
                    // Null or unknown methods fall through to notImplemented.
                    switch (method) {
                        case "clearMapCache":
                            // The reply is left to the callback, which is handed the result
                            // object.
                            TileStore.create().clearAmbientCache(new CacheClearCallback(result, 0));
                            return;
                        case "freeBytes": {
                            // Free space is measured in bytes on the volume that holds the app's
                            // files directory.
                            StatFs statFs = new StatFs(this.activity.getFilesDir().getAbsolutePath());
                            Long freeBytes = Long.valueOf(statFs.getAvailableBytes());
                            result.success(freeBytes);
                            return;
                        }
                        case "activeNetworkMetered": {
                            // Stays null, and null is sent as the success value, when no
                            // ConnectivityManager is available.
                            Boolean metered = null;
                            Object systemService = this.activity.getSystemService("connectivity");
                            ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
                            if (connectivityManager != null) {
                                metered = Boolean.valueOf(connectivityManager.isActiveNetworkMetered());
                            }
                            result.success(metered);
                            return;
                        }
                    }
                }
                result.notImplemented();
                return;
            default:
                if (Objects2.areEqual(call.method, "setMaximumFps")) {
                    Object arguments = call.arguments;
                    // A missing or non-numeric argument becomes null, which means no cap; a number
                    // such as 30.7 is cut to 30.
                    Number number = arguments instanceof Number ? (Number) arguments : null;
                    Integer fps = number != null ? Integer.valueOf(number.intValue()) : null;
                    View decorView = this.activity.getWindow().getDecorView();
                    // The count of map views that received the cap is both logged and sent as the
                    // reply.
                    int mapViews = MainActivity.applyMaximumFps(decorView, fps);
                    Log.i("AcmeMap", "map frame-rate cap " + (fps == null ? "off" : fps) + " on " + mapViews + " map view(s)");
                    result.success(Integer.valueOf(mapViews));
                    return;
                }
                result.notImplemented();
                return;
        }
    }
}
