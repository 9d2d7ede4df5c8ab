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

    public static void access$1101(SuperCallHost host, int value) {
        host.primary = value;
    }

    public static void access$1001(SuperCallHost host, int value) {
        host.secondary = value;
    }
}
