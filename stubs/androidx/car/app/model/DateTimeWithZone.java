// Stand-in for the Android Auto library's DateTimeWithZone: a point in time with its zone.
package androidx.car.app.model;

import java.util.TimeZone;

public final class DateTimeWithZone {
    /**
     * Keeps neither the time nor the zone, which the library's getters return.
     */
    private DateTimeWithZone(long timeSinceEpochMillis, TimeZone zone) {
    }

    public static DateTimeWithZone create(long timeSinceEpochMillis, TimeZone zone) {
        return new DateTimeWithZone(timeSinceEpochMillis, zone);
    }
}
