/*
 * fromStep dispatches on a step's type string and then on its modifier. Plain turns go to
 * turnTypeFor and roundabout entries go to getRoundaboutType, which alone passes an exit number
 * through. The left and right modifier sets decide direction for arrive, merge, fork and
 * roundabout choices. leftHandTraffic changes U-turns, roundabout codes and icons, and the
 * fallback off-ramp direction. Unknown types give code 0, and several cases fall back to code 36
 * with the straight icon.
 */
package unnamed;

import com.norvatec.norvatec_navi.R;

import java.util.Set;

/**
 * Maps a maneuver step to a CarManeuver holding a numeric code, an optional exit count and a
 * drawable.
 */
public abstract class TurnIconMapper {
    /**
     * Modifiers counted as left, and below as right, when choosing codes for arrive, merge, fork
     * and roundabout steps.
     */
    public static final Set LEFT_MODIFIERS = AppHelpers.setOf(new String[]{"left", "slight_left", "sharp_left"});
    public static final Set RIGHT_MODIFIERS = AppHelpers.setOf(new String[]{"right", "slight_right", "sharp_right"});

    public static CarManeuver fromStep(ManeuverStep step) {
        int arriveCode;
        String type = step.type;
        String modifier = step.modifier;

        // A null type throws NullPointerException from this string switch.
        switch (type) {
            // All three types share turnTypeFor, so end_of_road and roundabout_turn get ordinary
            // turn codes.
            case "turn":
            case "end_of_road":
            case "roundabout_turn":
                return turnTypeFor(modifier, step.leftHandTraffic);

            case "continue":
            case "new_name":
                // Slight modifiers are checked first (codes 3 and 4). A straight or missing
                // modifier gives 2 for new_name and 36 for continue. Any other modifier falls to
                // turnTypeFor; for example, continue with left gives code 7.
                boolean slightLeft = hasModifier(step, "slight_left");
                return slightLeft ? new CarManeuver(3, null, R.drawable.ic_nav_turn_slight_left) : hasModifier(step, "slight_right") ? new CarManeuver(4, null, R.drawable.ic_nav_turn_slight_right) : (hasModifier(step, "straight") || modifier == null) ? new CarManeuver(Objects2.areEqual(type, "new_name") ? 2 : 36, null, R.drawable.ic_nav_straight) : turnTypeFor(modifier, step.leftHandTraffic);

            case "depart":
                return new CarManeuver(1, null, R.drawable.ic_nav_route);

            case "arrive":
                // Arrive codes: left set 41, right set 42, straight 40, anything else 39, all with
                // the arrive icon.
                if (CollectionUtils.contains(LEFT_MODIFIERS, modifier)) {
                    arriveCode = 41;
                } else {
                    arriveCode = CollectionUtils.contains(RIGHT_MODIFIERS, modifier) ? 42 : Objects2.areEqual(modifier, "straight") ? 40 : 39;
                }
                return new CarManeuver(arriveCode, null, R.drawable.ic_nav_arrive);

            case "off_ramp":
                // Sharp and plain directions share codes 23 and 24, and slight ones get 21 and 22.
                // A missing or unknown modifier uses the traffic side: 21 with the left ramp icon
                // for left-hand traffic, otherwise 22 with the right ramp icon.
                if (modifier != null) {
                    switch (modifier) {
                        case "sharp_left":
                        case "left":
                            return new CarManeuver(23, null, R.drawable.ic_nav_ramp_left);
                        case "sharp_right":
                        case "right":
                            return new CarManeuver(24, null, R.drawable.ic_nav_ramp_right);
                        case "slight_left":
                            return new CarManeuver(21, null, R.drawable.ic_nav_ramp_left);
                        case "slight_right":
                            return new CarManeuver(22, null, R.drawable.ic_nav_ramp_right);
                    }
                }
                return step.leftHandTraffic ? new CarManeuver(21, null, R.drawable.ic_nav_ramp_left) : new CarManeuver(22, null, R.drawable.ic_nav_ramp_right);

            case "on_ramp":
                // Each direction gets its own code from 13 to 18. uturn gives 20 in left-hand
                // traffic and 19 otherwise, and a missing or unknown modifier gives 36 with the
                // straight icon.
                if (modifier != null) {
                    switch (modifier) {
                        case "sharp_left":
                            return new CarManeuver(17, null, R.drawable.ic_nav_ramp_left);
                        case "slight_left":
                            return new CarManeuver(13, null, R.drawable.ic_nav_ramp_left);
                        case "slight_right":
                            return new CarManeuver(14, null, R.drawable.ic_nav_ramp_right);
                        case "left":
                            return new CarManeuver(15, null, R.drawable.ic_nav_ramp_left);
                        case "right":
                            return new CarManeuver(16, null, R.drawable.ic_nav_ramp_right);
                        case "uturn":
                            return step.leftHandTraffic ? new CarManeuver(20, null, R.drawable.ic_nav_uturn_right) : new CarManeuver(19, null, R.drawable.ic_nav_uturn);
                        case "sharp_right":
                            return new CarManeuver(18, null, R.drawable.ic_nav_ramp_right);
                    }
                }
                return new CarManeuver(36, null, R.drawable.ic_nav_straight);

            case "merge":
                // Left set 27, right set 28, anything else 29, all with the merge icon.
                int mergeCode = CollectionUtils.contains(LEFT_MODIFIERS, modifier) ? 27 : CollectionUtils.contains(RIGHT_MODIFIERS, modifier) ? 28 : 29;
                return new CarManeuver(mergeCode, null, R.drawable.ic_nav_merge);

            case "rotary":
            case "roundabout":
                // Only a positive exit number is passed on. Null, zero or negative counts become
                // null and select the codes without an exit.
                Integer exitCount = step.exitNumber;
                return getRoundaboutType(exitCount != null && exitCount.intValue() > 0 ? exitCount : null, modifier, step.leftHandTraffic);

            case "exit_roundabout":
            case "exit_rotary": {
                // The code depends only on the traffic side (44 for left-hand, 46 for right-hand).
                // The modifier picks the icon, and left-hand traffic uses the clockwise ones.
                boolean exitLeft = CollectionUtils.contains(LEFT_MODIFIERS, modifier);
                int exitIcon = step.leftHandTraffic && exitLeft ? R.drawable.ic_nav_roundabout_cw_left
                        : step.leftHandTraffic ? R.drawable.ic_nav_roundabout_cw_right
                        : exitLeft ? R.drawable.ic_nav_roundabout_left : R.drawable.ic_nav_roundabout_right;
                return new CarManeuver(step.leftHandTraffic ? 44 : 46, null, exitIcon);
            }

            case "notification":
                // Treated like going straight: code 36.
                return new CarManeuver(36, null, R.drawable.ic_nav_straight);

            case "fork":
                // Left set 25, right set 26, each with its fork icon; other modifiers give 36
                // straight.
                return CollectionUtils.contains(LEFT_MODIFIERS, modifier) ? new CarManeuver(25, null, R.drawable.ic_nav_fork_left) : CollectionUtils.contains(RIGHT_MODIFIERS, modifier) ? new CarManeuver(26, null, R.drawable.ic_nav_fork_right) : new CarManeuver(36, null, R.drawable.ic_nav_straight);

            default:
                // Unknown types get code 0 with the straight icon.
                return new CarManeuver(0, null, R.drawable.ic_nav_straight);
        }
    }

    private static boolean hasModifier(ManeuverStep step, String modifier) {
        // Returns false when the step has no modifier, before any comparison.
        return step.modifier != null && Objects2.areEqual(step.modifier, modifier);
    }

    /**
     * leftHandTraffic only affects U-turns. A null or unknown modifier gives
     * code 36.
     */
    public static CarManeuver turnTypeFor(String modifier, boolean leftHandTraffic) {
        if (modifier != null) {
            // Codes for left and right: slight 5 and 6, plain 7 and 8, sharp 9 and 10. uturn gives
            // 11 with ic_nav_uturn, or 12 with the right-hand U-turn icon in left-hand traffic.
            switch (modifier) {
                case "sharp_left":
                    return new CarManeuver(9, null, R.drawable.ic_nav_turn_sharp_left);
                case "slight_left":
                    return new CarManeuver(5, null, R.drawable.ic_nav_turn_slight_left);
                case "slight_right":
                    return new CarManeuver(6, null, R.drawable.ic_nav_turn_slight_right);
                case "left":
                    return new CarManeuver(7, null, R.drawable.ic_nav_turn_left);
                case "right":
                    return new CarManeuver(8, null, R.drawable.ic_nav_turn_right);
                case "uturn":
                    return leftHandTraffic ? new CarManeuver(12, null, R.drawable.ic_nav_uturn_right) : new CarManeuver(11, null, R.drawable.ic_nav_uturn);
                case "sharp_right":
                    return new CarManeuver(10, null, R.drawable.ic_nav_turn_sharp_right);
                default:
                    break;
            }
        }
        return new CarManeuver(36, null, R.drawable.ic_nav_straight);
    }

    /**
     * With an exit count the code is 32 or 34; without one it is 43 or 45, depending on the
     * traffic side. The modifier only picks the left or right icon.
     */
    public static CarManeuver getRoundaboutType(Integer exitNumber, String modifier, boolean leftHandTraffic) {
        int type;

        if (exitNumber != null) {
            type = leftHandTraffic ? 32 : 34;
        } else {
            type = leftHandTraffic ? 43 : 45;
        }

        // Example: right-hand traffic, exit 2 and modifier left give code 34, exit 2 and the left
        // roundabout icon.
        boolean isLeft = CollectionUtils.contains(LEFT_MODIFIERS, modifier);

        // Left-hand traffic uses the clockwise icons; right-hand traffic uses the plain ones.
        if (leftHandTraffic && isLeft) {
            return new CarManeuver(type, exitNumber, R.drawable.ic_nav_roundabout_cw_left);
        } else if (leftHandTraffic) {
            return new CarManeuver(type, exitNumber, R.drawable.ic_nav_roundabout_cw_right);
        } else if (isLeft) {
            return new CarManeuver(type, exitNumber, R.drawable.ic_nav_roundabout_left);
        } else {
            return new CarManeuver(type, exitNumber, R.drawable.ic_nav_roundabout_right);
        }
    }
}
