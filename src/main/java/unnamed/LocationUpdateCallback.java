package unnamed;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

/**
 * Receives location updates and changes in location availability.
 */
public abstract class LocationUpdateCallback {
    /**
     * Called when a location result is delivered.
     *
     * @param locationResult The result containing the device location.
     */
    public abstract void onLocationResult(LocationResult locationResult);

    /**
     * Called when there is a change in the availability of location data.
     *
     * @param locationAvailability The availability information.
     */
    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }
}
