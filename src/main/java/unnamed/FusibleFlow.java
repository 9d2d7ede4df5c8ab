/*
 * A flow whose wrap returns a flow carrying new context, capacity and overflow.
 */
package unnamed;

/** A flow that can take a context, buffer capacity and overflow option. */
public interface FusibleFlow extends Flow {
    FusibleFlow wrap(Frame context, int capacity, BufferOverflow overflow);
}
