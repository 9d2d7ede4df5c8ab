/*
 * Each field has two setters. A subclass can override the instance ones, while the static ones
 * write the field directly and so never run an override.
 */
package unnamed;

/**
 * Owner of a ProxyCallback: its two value hooks, reached from outside through the static
 * access methods so that the base behaviour (not an override) runs.
 */
public class SuperCallHost {
    public int primary;
    public int secondary;

    public void setPrimary(int value) {
        primary = value;
    }

    public void setSecondary(int value) {
        secondary = value;
    }

    public static void setPrimaryBase(SuperCallHost host, int value) {
        host.primary = value;
    }

    public static void setSecondaryBase(SuperCallHost host, int value) {
        host.secondary = value;
    }
}
