/*
 * Holds the application context, the trip method channel, and two settings that trip calls read:
 * whether to log and who answers a notifications request. requestStop is the one outbound call. It
 * sends a single "source" entry to the Dart side and waits for no reply.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;

/**
 * The phone app's bridge to its Dart side: the trip channel's target, and the way the host, the
 * car or the trip card asks the Dart side to end the trip.
 */
public final class DartBridge {
    public final Context context;
    public final MethodChannel channel;
    /** Logs each trip call when set. */
    public boolean logCalls;
    /** Answers a requestNotifications call; it takes the call's MethodResult. */
    public SingleArgFunction requestNotifications;

    public DartBridge(Context context, MethodChannel channel) {
        this.context = context;
        this.channel = channel;
    }

    /** Asks the Dart side to end the trip; source names who asked ("user", "host", or null for the trip card). */
    public final void requestStop(String source) {
        // singletonMap accepts a null value, so the trip card's null source still goes out as the
        // "source" key with a null value.
        channel.invokeMethod("stopRequested", Collections.singletonMap("source", source));
    }
}
