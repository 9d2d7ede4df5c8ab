/*
 * Wraps a single immutable value and adds two groups of static helpers: checks on car icons and a
 * summary of network capabilities as strings. The two shared holders are built with null values,
 * so their checks depend only on the icon passed in.
 */
package unnamed;

import android.net.NetworkCapabilities;

import java.util.ArrayList;

/** Holds one value (a content info, a system service ...). */
public class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    /** Car icon checks: iconValidator for template icons, iconSupport for their images. */
    public static final ValueHolder iconValidator = new ValueHolder(null);
    public static final ValueHolder iconSupport = new ValueHolder(null);

    /** A car icon's image must be a bitmap, a resource or a URI. */
    public void checkIcon(androidx.core.graphics.drawable.IconCompat icon) {
        int type = icon.getType();
        // Bitmap, resource and URI images pass, and any other IconCompat type throws
        // IllegalArgumentException that names the numeric type.
        if (type != androidx.core.graphics.drawable.IconCompat.TYPE_BITMAP
                && type != androidx.core.graphics.drawable.IconCompat.TYPE_RESOURCE
                && type != androidx.core.graphics.drawable.IconCompat.TYPE_URI) {
            throw new IllegalArgumentException("Custom icon type is not allowed: " + type);
        }
    }

    public void validateIcon(androidx.car.app.model.CarIcon icon) {
        // A null icon, or one without an image, is accepted without any check.
        if (icon != null && icon.getIcon() != null) {
            checkIcon(icon.getIcon());
        }
    }

    /** The kinds of a network: wifi, ethernet, vpn, mobile, bluetooth; "other" or "none" if none. */
    public static ArrayList describeCapabilities(NetworkCapabilities caps) {
        ArrayList<String> kinds = new ArrayList<>();
        // Missing capabilities, or capabilities without internet, give just [none] without looking
        // at any transport.
        if (caps == null || !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            kinds.add("none");
            return kinds;
        }
        // Each transport is tested on its own, so several can be listed; for example, wifi and vpn
        // together give [wifi, vpn].
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
            kinds.add("wifi");
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            kinds.add("ethernet");
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            kinds.add("vpn");
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            kinds.add("mobile");
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            kinds.add("bluetooth");
        }
        // Internet on none of the listed transports gives [other].
        if (kinds.isEmpty()) {
            kinds.add("other");
        }
        return kinds;
    }
}
