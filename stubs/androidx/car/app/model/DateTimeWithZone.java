// Stand-in for the Android Auto library's DateTimeWithZone: a point in time with its zone.
package androidx.car.app.model;

import java.util.TimeZone;

public final class DateTimeWithZone {
    private final long timeSinceEpochMillis;
    private final TimeZone zone;

    private DateTimeWithZone(long timeSinceEpochMillis, TimeZone zone) {
        this.timeSinceEpochMillis = timeSinceEpochMillis;
        this.zone = zone;
    }

    public static DateTimeWithZone create(long timeSinceEpochMillis, TimeZone zone) {
        return new DateTimeWithZone(timeSinceEpochMillis, zone);
    }

    public long getTimeSinceEpochMillis() { return timeSinceEpochMillis; }
    public TimeZone getZone() { return zone; }
}
