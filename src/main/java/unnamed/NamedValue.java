/*
 * Concrete Named subtype that adds nothing; all state and behavior come from Named.
 */
package unnamed;

public final class NamedValue extends Named {
    public NamedValue(String name, Descriptor descriptor) {
        super(name, descriptor);
    }
}
