/*
 * Holds a type name string that describes a named value.
 */
package unnamed;

/** Describes the type of a named value. */
public class Descriptor {
    public final String typeName;

    public Descriptor(String typeName) {
        this.typeName = typeName;
    }
}
