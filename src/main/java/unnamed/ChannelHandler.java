package unnamed;

import android.net.ConnectivityManager;
import android.os.StatFs;
import android.util.Log;
import android.view.View;

import com.norvatec.norvatec_navi.MainActivity;
import com.mapbox.common.TileStore;

/**
 * Serves two method channels. Mode 0 answers cache, storage and network queries; any other mode
 * answers only setMaximumFps.
 */
public final class ChannelHandler implements MethodCallHandler {
    public final int mode;
    public final MainActivity activity;

    public ChannelHandler(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override // unnamed.MethodCallHandler
    public final void onMethodCall(MethodCall call, MethodResult result) {
        switch (this.mode) {
            case 0:
                String method = call.method;
                MainActivity mainActivity = this.activity;
                if (method != null) {
                    // Matches on hashCode and then confirms with equals. Null or unknown methods
                    // fall through to notImplemented.
                    switch (method.hashCode()) {
                        case -585592589:
                            if (method.equals("clearMapCache")) {
                                // The reply arrives later through the callback, so nothing is
                                // answered here.
                                TileStore.create().clearAmbientCache(new CacheClearCallback((MethodResult) result, 0));
                                return;
                            }
                            break;
                        case -460071585:
                            if (method.equals("freeBytes")) {
                                // Reports free bytes on the volume holding the app's files
                                // directory, as a Long.
                                StatFs statFs = new StatFs(mainActivity.getFilesDir().getAbsolutePath());
                                Long valueOf = Long.valueOf(statFs.getAvailableBytes());
                                ((MethodResult) result).success(valueOf);
                                return;
                            }
                            break;
                        case 2037878912:
                            if (method.equals("activeNetworkMetered")) {
                                // Replies null rather than false when no ConnectivityManager is
                                // available, so callers can tell unknown from unmetered.
                                Boolean bool = null;
                                Object systemService = mainActivity.getSystemService("connectivity");
                                ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
                                if (connectivityManager != null) {
                                    bool = Boolean.valueOf(connectivityManager.isActiveNetworkMetered());
                                }
                                ((MethodResult) result).success(bool);
                                return;
                            }
                            break;
                    }
                }
                ((MethodResult) result).notImplemented();
                return;
            default:
                if (Objects2.areEqual(call.method, "setMaximumFps")) {
                    Object obj = call.arguments;
                    // A missing or non-numeric argument becomes null, which turns the cap off.
                    // Numbers are truncated to int, e.g. 59.9 becomes 59.
                    Number number = obj instanceof Number ? (Number) obj : null;
                    Integer valueOf3 = number != null ? Integer.valueOf(number.intValue()) : null;
                    View decorView = this.activity.getWindow().getDecorView();
                    int a = MainActivity.applyMaximumFps(decorView, valueOf3);
                    Log.i("AcmeMap", "map frame-rate cap " + (valueOf3 == null ? "off" : valueOf3) + " on " + a + " map view(s)");
                    ((MethodResult) result).success(Integer.valueOf(a));
                    return;
                }
                ((MethodResult) result).notImplemented();
                return;
        }
    }
}
