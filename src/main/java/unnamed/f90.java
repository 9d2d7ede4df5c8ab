package unnamed;

/** A flow that can take a context, buffer capacity and overflow option. */
public interface f90 extends Collector {
    f90 wrap(Frame context, int capacity, Options overflow);
}
