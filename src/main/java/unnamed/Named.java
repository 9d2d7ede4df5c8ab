/*
 * Base for entries pairing a name with the descriptor of its value; both fields are fixed at
 * construction.
 */
package unnamed;

/** A name with the descriptor of its value. */
public abstract class Named {
    public final String name;
    public final Descriptor descriptor;

    public Named(String name, Descriptor descriptor) {
        this.name = name;
        this.descriptor = descriptor;
    }
}
