/*
 * Collects small helpers: a null-safe equality test, the uninitialized-property error, permission
 * checks and requests on an activity or context, version-aware receiver registration, and the PCM
 * buffer size for live audio.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.Objects;

/** Small null-safe comparisons and permission helpers. */
public final class Objects2 {
    private Objects2() {
    }

    public static boolean areEqual(Object a, Object b) {
        // Null-safe: two nulls are equal, and one null against a value is not.
        return Objects.equals(a, b);
    }

    /** Thrown when a late-initialized property is read before it is set. */
    public static void throwUninitialized(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static int checkSelfPermission(Context context, String permission) {
        // Checks against this process's own pid and uid, giving PackageManager.PERMISSION_GRANTED
        // or PERMISSION_DENIED.
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        // The overload taking flags exists only from Android O; before it the flags are dropped.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            context.registerReceiver(receiver, filter, flags);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /** A PCM output buffer for mono 16-bit audio at rate: the device minimum, and at least 100 ms of whole samples. */
    public static int pcmBufferSize(int rate) {
        int minimum = android.media.AudioTrack.getMinBufferSize(rate, android.media.AudioFormat.CHANNEL_OUT_MONO, android.media.AudioFormat.ENCODING_PCM_16BIT);
        // rate / 10 is 100 ms of samples, and * 2 turns them into 16-bit bytes: 44100 gives 4410
        // samples, 8820 bytes. A negative error code from getMinBufferSize loses to this value.
        return Math.max(minimum, rate / 10 * 2);
    }
}
