/*
 * Holds the shared cipher suite comparator used when matching suites against a socket.
 */
package unnamed;

public final class CipherSuites {
    public static final CipherSuiteComparator ORDER_BY_NAME = new CipherSuiteComparator();

    private CipherSuites() {
    }
}
