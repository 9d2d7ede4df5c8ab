/*
 * Looks up hidden platform members by reflection once, at class load, and keeps each in a static
 * that is null when its lookup fails. queueStop posts a stop call for an activity token to the
 * main looper. It prefers the three-argument performStopActivity and falls back to the
 * two-argument one. relaunchMethod is looked up only on API 26 and 27, and is null on every other
 * level.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflective hooks for recreating an activity below API 28 without a lost stop: each is null
 * where the platform lacks it.
 */
public final class ActivityRecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * This must initialize before the method fields below, because statics initialize in textual
     * order and method() reads threadClass.
     */
    public static final Class<?> threadClass = find("android.app.ActivityThread");
    /**
     * getDeclaredField searches Activity itself only, so a field declared by a superclass or
     * subclass is not found and comes back null.
     */
    public static final Field mainThreadField = field("mMainThread");
    public static final Field tokenField = field("mToken");
    public static final Method stopHook = method("performStopActivity", IBinder.class, Boolean.TYPE, String.class);
    public static final Method legacyStopHook = method("performStopActivity", IBinder.class, Boolean.TYPE);
    public static final Method relaunchMethod = Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1
            ? method("requestRelaunchActivity", IBinder.class, java.util.List.class, java.util.List.class,
                    Integer.TYPE, Boolean.TYPE, android.content.res.Configuration.class,
                    android.content.res.Configuration.class, Boolean.TYPE, Boolean.TYPE)
            : null;

    static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            // Any Throwable, linkage errors included, becomes null instead of failing class
            // initialization.
            return null;
        }
    }

    static Field field(String name) {
        try {
            Field f = Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }

    static Method method(String name, Class<?>... types) {
        try {
            // When threadClass is null, this throws NullPointerException, which the catch turns
            // into null.
            Method m = threadClass.getDeclaredMethod(name, types);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }

    /** Asks the activity thread to stop the old activity instance, which the relaunch skips. */
    static void queueStop(Object activityThread, Object token) {
        // The body runs later on the main thread, not on the caller's thread.
        mainHandler.post(() -> {
            try {
                if (stopHook != null) {
                    stopHook.invoke(activityThread, token, false, "AppCompat recreation");
                } else {
                    // If both hooks are null, this throws NullPointerException, and the catch
                    // below swallows it.
                    legacyStopHook.invoke(activityThread, token, false);
                }
            } catch (Throwable ignored) {
                // The activity is gone already.
            }
        });
    }
}
