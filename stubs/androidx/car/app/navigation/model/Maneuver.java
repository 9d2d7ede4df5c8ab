// Stand-in for the Android Auto library's Maneuver: a turn type (0 unknown .. 50), roundabout exit number and angle, icon.
package androidx.car.app.navigation.model;

import androidx.car.app.model.CarIcon;

/**
 * The exit angle passed in is dropped and cannot be read back, unlike the library's Maneuver,
 * which keeps it.
 */
public final class Maneuver {
    private final int type;
    private final int roundaboutExitNumber;
    private final CarIcon icon;

    public Maneuver(int type, int roundaboutExitNumber, int roundaboutExitAngle, CarIcon icon) {
        this.type = type;
        this.roundaboutExitNumber = roundaboutExitNumber;
        this.icon = icon;
    }

    public int getType() { return type; }
    public int getRoundaboutExitNumber() { return roundaboutExitNumber; }
    public CarIcon getIcon() { return icon; }

    public static boolean isValidType(int type) {
        return type >= 0 && type <= 50;
    }

    /// The roundabout enter-and-exit types (clockwise 32, 33 and counter-clockwise 34, 35) take an exit number.
    public static boolean isValidTypeWithExitNumber(int type) {
        return type >= 32 && type <= 35;
    }

    public static boolean isExitNumberRequired(int type) {
        return isValidTypeWithExitNumber(type);
    }

    /// The "with angle" roundabout types 33 and 35 need an exit angle.
    public static boolean isValidTypeWithExitAngle(int type) {
        return type == 33 || type == 35;
    }
}
