/*
 * Mutable single-value box, null until assigned.
 */
package unnamed;

/** Holds one value. */
public class Holder {
    public Object value;
}
