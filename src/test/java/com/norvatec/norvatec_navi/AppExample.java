/*
 * Drives the whole app under Robolectric in one pass. The activity's messenger carries the Dart
 * side's calls, and a signed package is installed as the car host, which HostStandIn then binds to
 * the car service. The trip messages come first so that the car screen and the notification have a
 * trip to show. The describe helpers walk car-library model objects reflectively, so the printout
 * shows their nested fields.
 */
package com.norvatec.norvatec_navi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import androidx.car.app.HostStandIn;
import androidx.car.app.model.CarText;

import com.norvatec.norvatec_navi.car.NorvatecCarAppService;
import com.norvatec.norvatec_navi.trip.NavigationService;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSigningInfo;

import unnamed.BinaryMessenger;

/**
 * Starts the app in Robolectric and plays its hosts' part: the Dart side sends hello, a route and a
 * trip update over the trip channel, the car host binds the car app service, and the example
 * prints the car screen's template, the trip sent to the host and the trip notification.
 * Run with: mvn -B test -Dtest=AppExample
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    static final String HOST = "com.norvatec.carhost";

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setup() runs create, start and resume, so the engine and its channel handlers exist
        // before the first send.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BinaryMessenger dart = activity.engine;
        String trip = MainActivity.CHANNEL_PREFIX + "trip";
        System.out.println("hello -> " + dart.send(trip, "hello", Map.of("lang", "en", "mapTheme", "day")));
        // Coordinates are flat longitude, latitude pairs, here two points; routeId 7 matches the
        // update below.
        System.out.println("route -> " + dart.send(trip, "route", Map.of("routeId", 7, "coords", new double[]{30.52, 50.45, 30.53, 50.46})));
        // Copied into a HashMap because Map.of takes at most ten pairs, which this call already
        // uses, so title and text are added with put.
        Map<String, Object> update = new java.util.HashMap<>(Map.of("phase", "navigating", "routeId", 7,
                "maneuver", Map.of("type", "turn", "modifier", "right"), "distanceToManeuverM", 350,
                "street", "Khreshchatyk St", "then", Map.of("type", "arrive", "modifier", "left"),
                "remainingM", 2400, "remainingS", 420, "lat", 50.45, "lon", 30.52));
        update.put("title", "Turn right in 350 m");
        update.put("text", "then arrive");
        System.out.println("update -> " + dart.send(trip, "update", update));

        // The car host, signed with the certificate that the sample allowlist names.
        PackageInfo host = new PackageInfo();
        host.packageName = HOST;
        SigningInfo signing = new SigningInfo();
        ShadowSigningInfo shadowSigning = org.robolectric.shadow.api.Shadow.extract(signing);
        shadowSigning.setSignatures(new Signature[]{new Signature("0123456789abcdef")});
        host.signingInfo = signing;
        // Registers the host package with the shadow package manager so that the service can look
        // it up when the host binds.
        shadowOf(app.getPackageManager()).installPackage(host);
        NorvatecCarAppService service = Robolectric.buildService(NorvatecCarAppService.class).create().get();
        HostStandIn car = new HostStandIn();
        // Prints whether the service's host validator let the bind through.
        System.out.println("car host bound: " + car.bind(app, service, HOST));
        System.out.println("car screen: " + describe(car.template()));
        System.out.println("host calls: " + car.calls);
        // The host may have been sent no trip, so only the latest entry is printed, and only when
        // one exists.
        if (!car.trips.isEmpty()) {
            System.out.println("trip sent to the host: " + describe(car.trips.get(car.trips.size() - 1).trip));
        }

        // Starts the trip service with flags 0 and start id 1; its card is then read by
        // notification id 7001 with no tag.
        Robolectric.buildService(NavigationService.class).create().startCommand(0, 1);
        Notification card = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(null, 7001);
        System.out.println("trip notification: " + (card == null ? "none"
                : card.extras.getCharSequence(Notification.EXTRA_TITLE) + " / " + card.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    /** The car library's model objects by their getters, nested. */
    static String describe(Object o) throws Exception {
        // Stops the recursion at null, CarText and anything outside the car library, printing
        // lists item by item and everything else with String.valueOf.
        if (o == null || o instanceof CarText || !o.getClass().getName().startsWith("androidx.car.app")) {
            return o instanceof List<?> list ? describeList(list) : String.valueOf(o);
        }
        StringBuilder out = new StringBuilder(o.getClass().getSimpleName()).append('{');
        for (Method m : o.getClass().getMethods()) {
            // Keeps only no-argument getters declared on the object's own class, which skips
            // inherited ones such as getClass; getTitle, for example, prints as Title=..., and
            // null values are left out.
            if (m.getParameterCount() == 0 && m.getDeclaringClass() == o.getClass()
                    && (m.getName().startsWith("get") || m.getName().startsWith("is"))) {
                Object value = m.invoke(o);
                if (value != null) out.append(m.getName().replaceFirst("^(get|is)", "")).append('=').append(describe(value)).append(' ');
            }
        }
        // trim drops the space after the last pair, giving for example Row{Title=x}.
        return out.toString().trim() + '}';
    }

    static String describeList(List<?> list) throws Exception {
        StringBuilder out = new StringBuilder("[");
        // The separator starts once the builder holds more than the opening bracket, that is, from
        // the second item on.
        for (Object item : list) out.append(out.length() > 1 ? ", " : "").append(describe(item));
        return out.append(']').toString();
    }
}
