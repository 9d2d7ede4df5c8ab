package unnamed;

/** A flow kept across a suspension. */
public interface FlowHandle extends Flow {
}
