/*
 * An immutable first, last and step. The constructor keeps them as given and checks neither their
 * order nor the step.
 */
package unnamed;

/** An inclusive int range with a step; DispatchingCallback checks values against first and last. */
public final class IntStepRange {
    public final int first;
    public final int last;
    public final int step;

    public IntStepRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
