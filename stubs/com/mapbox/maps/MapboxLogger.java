// Stand-in for the Mapbox logger: writes to android.util.Log.
package com.mapbox.maps;

import android.util.Log;

public final class MapboxLogger {
    private MapboxLogger() {}

    public static void logD(String tag, String message) { Log.d(tag, message); }

    public static void logI(String tag, String message) { Log.i(tag, message); }
}
