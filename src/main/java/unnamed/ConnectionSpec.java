/*
 * Holds the TLS versions and cipher suites allowed for a connection as string arrays, exposes them
 * as lists, and checks a socket against them. A cleartext spec is never compatible with a socket
 * and prints with no fields. Matching goes through HttpUtil.hasIntersection, using natural order
 * for versions and, for suite names, an order that ignores the first four characters.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

/** The TLS versions and cipher suites a connection may use; a null list keeps the socket's own. */
public final class ConnectionSpec {
    public final boolean isTls;
    public final boolean supportsTlsExtensions;
    public final String[] cipherSuitesAsString;
    public final String[] tlsVersionsAsString;

    public ConnectionSpec(boolean isTls, boolean supportsTlsExtensions, String[] cipherSuites, String[] tlsVersions) {
        this.isTls = isTls;
        this.supportsTlsExtensions = supportsTlsExtensions;
        this.cipherSuitesAsString = cipherSuites;
        this.tlsVersionsAsString = tlsVersions;
    }

    public List<String> cipherSuites() {
        // Arrays.asList wraps the array, so the list is fixed-size and reflects the array.
        return cipherSuitesAsString == null ? null : Arrays.asList(cipherSuitesAsString);
    }

    public List<String> tlsVersions() {
        return tlsVersionsAsString == null ? null : Arrays.asList(tlsVersionsAsString);
    }

    /** True if the socket enables at least one of this spec's TLS versions and one of its suites. */
    @SuppressWarnings("unchecked")
    public boolean isCompatible(SSLSocket socket) {
        if (!isTls) return false;
        // A null version list accepts any socket; otherwise one shared version is enough, for
        // example TLSv1.2 enabled on both sides.
        if (tlsVersionsAsString != null
                && !HttpUtil.hasIntersection(tlsVersionsAsString, socket.getEnabledProtocols(), OrderComparators.NATURAL)) {
            return false;
        }
        return cipherSuitesAsString == null
                || HttpUtil.hasIntersection(cipherSuitesAsString, socket.getEnabledCipherSuites(), CipherSuites.ORDER_BY_NAME);
    }

    @Override
    public String toString() {
        if (!isTls) return "ConnectionSpec()";
        return "ConnectionSpec(cipherSuites=" + Arrays.toString(cipherSuitesAsString) + ", tlsVersions="
                + Arrays.toString(tlsVersionsAsString) + ", supportsTlsExtensions=" + supportsTlsExtensions + ")";
    }
}
