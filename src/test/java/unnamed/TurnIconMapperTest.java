/*
 * Checks how a route step becomes an Android Auto step. TurnIconMapper.fromStep turns a
 * ManeuverStep's type, modifier, driving side and exit number into a CarManeuver of maneuver code,
 * exit and icon, and MixedPlatformHandler.createStep turns that into a Step, or null when the car
 * cannot show it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.car.app.CarContext;
import androidx.car.app.HostDispatcher;
import androidx.car.app.navigation.model.Step;

import com.norvatec.norvatec_navi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TurnIconMapperTest {
    private static CarManeuver map(String type, String modifier, boolean leftHand, Integer exit) {
        return TurnIconMapper.fromStep(new ManeuverStep(type, modifier, leftHand, exit));
    }

    @Test
    public void stepsMapToCarManeuvers() {
        assertEquals(new CarManeuver(10, null, R.drawable.ic_nav_turn_sharp_right), map("turn", "sharp_right", false, null));
        // An exit number of 0 comes out as no exit.
        assertEquals(new CarManeuver(45, null, R.drawable.ic_nav_roundabout_left), map("roundabout", "left", false, 0));
        // A rotary with left-hand driving and exit 3 keeps the exit and takes
        // ic_nav_roundabout_cw_right.
        assertEquals(new CarManeuver(32, 3, R.drawable.ic_nav_roundabout_cw_right), map("rotary", "right", true, 3));
        assertEquals(41, map("arrive", "left", false, null).type);
        // An unknown step type falls back to code 0.
        assertEquals(0, map("teleport", null, false, null).type);

        MixedPlatformHandler builder = new MixedPlatformHandler(new CarContext(RuntimeEnvironment.getApplication(), new HostDispatcher()));
        Step step = builder.createStep(map("roundabout", "left", false, 2), "Take the 2nd exit");
        // The roundabout's exit number reaches the car maneuver as given.
        assertEquals(34, step.getManeuver().getType());
        assertEquals(2, step.getManeuver().getRoundaboutExitNumber());
        assertEquals("Take the 2nd exit", step.getCue().toString());
        // A blank cue leaves the Step without a cue.
        assertNull(builder.createStep(map("turn", "right", false, null), " ").getCue());
    }

    @Test
    public void stepsTheCarCannotShowAreRefused() {
        MixedPlatformHandler builder = new MixedPlatformHandler(new CarContext(RuntimeEnvironment.getApplication(), new HostDispatcher()));
        int icon = R.drawable.ic_nav_straight;
        // Refused: code 8 with an exit, 34 with no exit or with exit 0, 35 with exit 1, and the
        // unknown code 99 all give null.
        assertNull(builder.createStep(new CarManeuver(8, 2, icon), "x"));
        assertNull(builder.createStep(new CarManeuver(34, null, icon), "x"));
        assertNull(builder.createStep(new CarManeuver(34, 0, icon), "x"));
        assertNull(builder.createStep(new CarManeuver(35, 1, icon), "x"));
        assertNull(builder.createStep(new CarManeuver(99, null, icon), "x"));
    }
}
