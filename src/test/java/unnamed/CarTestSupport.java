package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;

import com.norvatec.norvatec_navi.car.NorvatecCarAppService;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** Builds the car app service over given build flags and allowlist entries, and a trip in SharedState. */
public final class CarTestSupport {
    /**
     * Shared across tests; reset clears its sentToDart record, and lastToDart reads from it.
     */
    public static final BinaryMessenger messenger = new BinaryMessenger();

    public static NorvatecCarAppService service(int flags, String... allowlist) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A copy, so changing the flags leaves the real application's info untouched.
        ApplicationInfo info = new ApplicationInfo(app.getApplicationInfo());
        info.flags = flags;
        Resources appRes = app.getResources();
        // Every getStringArray call returns the allowlist whatever the resource id, so any array
        // the service reads resolves to it; with no names given it is an empty array.
        Resources res = new Resources(appRes.getAssets(), appRes.getDisplayMetrics(), appRes.getConfiguration()) {
            @Override
            public String[] getStringArray(int id) {
                return allowlist;
            }
        };
        // getApplicationContext returns the wrapper itself, so code that reaches for the
        // application context still sees the overridden resources and flags.
        Context base = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public Resources getResources() {
                return res;
            }

            @Override
            public ApplicationInfo getApplicationInfo() {
                return info;
            }
        };
        NorvatecCarAppService service = new NorvatecCarAppService();
        // attachBaseContext is protected, so it is called reflectively to give the service its
        // base context without a real binding.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(service, base);
        return service;
    }

    /** Clears SharedState, then connects the phone bridge with English settings at time 100 s. */
    public static void reset() {
        SharedState.listeners.clear();
        SharedState.endTrip();
        SharedState.carConnected = false;
        // A fixed clock of 100 000 ms makes the update stored by trip, at 95 000 ms, exactly 5 s
        // old.
        SharedState.clock = () -> 100_000L;
        messenger.sentToDart.clear();
        // The bridge's channel runs over the shared messenger, so everything the app sends to Dart
        // lands in sentToDart.
        SharedState.dartBridge = new DartBridge(RuntimeEnvironment.getApplication(), new MethodChannel(messenger, "trip"));
        SharedState.settings = new AppSettings("en", "auto", false);
    }

    /** A trip update at 95 s: a right turn in 120 m onto Main St, then arrival on the left. */
    public static void trip(NavState phase, boolean offRoute) {
        SharedState.lastUpdateMs = 95_000L;
        SharedState.currentTrip = new TripUpdate(phase, 1, new ManeuverStep("turn", "right", false, null),
                120.0, "Main St", new ManeuverStep("arrive", "left", false, null), 700_000L, 5400.0, 600.0,
                50.0, 60.0, false, offRoute, false, 50.45, 30.52, 90.0, false, "t", "x", 0.3, "Side Rd", "Home",
                false, 15.0, 95_000L);
        // Listeners are told the bridge part changed, so anything already registered reacts to the
        // new trip.
        SharedState.notifyChanged(SharedStatePart.BRIDGE);
    }

    /** The calls of one host interface, e.g. "invalidate" and "showToast" for the app host. */
    public static java.util.List<String> calls(androidx.car.app.HostStandIn host, String... names) {
        java.util.List<String> wanted = java.util.Arrays.asList(names);
        java.util.List<String> calls = new java.util.ArrayList<>(host.calls);
        // retainAll keeps the host's call order and any repeats, dropping every name not asked
        // for.
        calls.retainAll(wanted);
        return calls;
    }

    /** The last call the app sent to the Dart side, as "method source". */
    public static String lastToDart() {
        // Throws IndexOutOfBoundsException if nothing has been sent yet.
        Object[] sent = messenger.sentToDart.get(messenger.sentToDart.size() - 1);
        // Each record holds the MethodCall at index 1, and its arguments are expected to be a map
        // with a source entry.
        MethodCall call = (MethodCall) sent[1];
        return call.method + " " + ((java.util.Map<?, ?>) call.arguments).get("source");
    }
}
