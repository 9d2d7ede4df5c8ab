/*
 * build passes this builder to the RoutingInfo constructor, so the fields must be set before build
 * is called.
 */
package unnamed;

import androidx.car.app.model.Distance;
import androidx.car.app.navigation.model.RoutingInfo;
import androidx.car.app.navigation.model.Step;

/** Builds a RoutingInfo: a loading state, or the current step with its distance and the next step. */
public final class RoutingInfoBuilder {
    public boolean loading;
    public Step currentStep;
    public Distance currentDistance;
    public Step nextStep;

    public RoutingInfo build() {
        return new RoutingInfo(this);
    }
}
