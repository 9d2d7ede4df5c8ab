// Stand-in for the Android Auto library's RoutingInfo: the current step, its distance and the next step.
package androidx.car.app.navigation.model;

import androidx.car.app.model.Distance;

import unnamed.RoutingInfoBuilder;

public final class RoutingInfo {
    private final boolean loading;
    private final Step currentStep;
    private final Distance currentDistance;
    private final Step nextStep;

    public RoutingInfo(RoutingInfoBuilder builder) {
        loading = builder.loading;
        currentStep = builder.currentStep;
        currentDistance = builder.currentDistance;
        nextStep = builder.nextStep;
    }

    public boolean isLoading() { return loading; }
    public Step getCurrentStep() { return currentStep; }
    public Distance getCurrentDistance() { return currentDistance; }
    public Step getNextStep() { return nextStep; }
}
