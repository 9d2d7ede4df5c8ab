// Stand-in for the Mapbox app-lifecycle helper: register adds a lifecycle callback on a looper, unregister removes it.
package com.mapbox.common;

import android.content.Context;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class LifecycleUtils {
    /** The registered callbacks with the looper each is called on. */
    public static final Map<Function1, Looper> callbacks = new LinkedHashMap<>();

    private LifecycleUtils() {
    }

    public static synchronized void register(Context context, Looper looper, Function1 callback) {
        callbacks.put(callback, looper);
    }

    public static synchronized void unregister(Context context, Looper looper, Function1 callback) {
        callbacks.remove(callback);
    }
}
