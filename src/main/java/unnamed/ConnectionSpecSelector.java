/*
 * Finds the first connection spec compatible with an SSL socket, starting where the previous call
 * stopped, and applies that spec's cipher suites and TLS versions to the socket. Repeated calls on
 * one selector walk down the list, so each retry gets the next compatible spec. isFallbackPossible
 * tells callers whether a later one exists, and isFallback, which this class only reads, adds
 * TLS_FALLBACK_SCSV. If nothing fits, UnknownServiceException is thrown.
 */
package unnamed;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {
    public final List<ConnectionSpec> connectionSpecs;
    public boolean isFallback;
    public boolean isFallbackPossible;
    /**
     * The index of the first spec not yet tried. It moves just past each spec that is returned.
     */
    public int nextSpecIndex;

    public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    public final ConnectionSpec configureSecureSocket(SSLSocket socket) throws UnknownServiceException {
        boolean possible;
        List<ConnectionSpec> specs = this.connectionSpecs;
        int index = this.nextSpecIndex;
        int size = specs.size();
        ConnectionSpec spec = null;
        while (true) {
            // For example, with specs [A, B, C], nextSpecIndex 0, A incompatible and B compatible,
            // B is chosen and nextSpecIndex becomes 2.
            if (index >= size) {
                break;
            }
            int next = index + 1;
            ConnectionSpec candidate = specs.get(index);
            if (candidate.isCompatible(socket)) {
                spec = candidate;
                this.nextSpecIndex = next;
                break;
            }
            index = next;
        }
        if (spec != null) {
            int rest = this.nextSpecIndex;
            int remaining = specs.size();
            // Continuing the example, isFallbackPossible is true only if C is compatible with this
            // socket.
            while (true) {
                if (rest >= remaining) {
                    possible = false;
                    break;
                }
                if (specs.get(rest).isCompatible(socket)) {
                    possible = true;
                    break;
                }
                rest++;
            }
            this.isFallbackPossible = possible;
            String[] cipherSuites = spec.cipherSuitesAsString;
            // A null cipher list in the spec keeps the socket's enabled suites. Otherwise they
            // pass through HttpUtil.intersect with the spec's list, using name ordering.
            String[] enabledCipherSuites = cipherSuites != null ? HttpUtil.intersect(socket.getEnabledCipherSuites(), cipherSuites, CipherSuites.ORDER_BY_NAME) : socket.getEnabledCipherSuites();
            String[] tlsVersions = spec.tlsVersionsAsString;
            String[] enabledProtocols = tlsVersions != null ? HttpUtil.intersect(socket.getEnabledProtocols(), tlsVersions, OrderComparators.NATURAL) : socket.getEnabledProtocols();
            String[] supportedCipherSuites = socket.getSupportedCipherSuites();
            int fallbackIndex = 0;
            int length = supportedCipherSuites.length;
            while (true) {
                if (fallbackIndex >= length) {
                    fallbackIndex = -1;
                    break;
                }
                // Searches the supported suites for TLS_FALLBACK_SCSV by name, leaving -1 when it
                // is absent.
                if (CipherSuites.ORDER_BY_NAME.compare(supportedCipherSuites[fallbackIndex], "TLS_FALLBACK_SCSV") == 0) {
                    break;
                }
                fallbackIndex++;
            }
            // The suite is appended only on a fallback attempt and only when the socket supports
            // it, so the array is copied one slot longer.
            if (this.isFallback && fallbackIndex != -1) {
                String fallbackSuite = supportedCipherSuites[fallbackIndex];
                enabledCipherSuites = Arrays.copyOf(enabledCipherSuites, enabledCipherSuites.length + 1);
                enabledCipherSuites[enabledCipherSuites.length - 1] = fallbackSuite;
            }
            // The builder starts from the chosen spec's settings, then takes copies of the
            // socket-filtered lists in place of the spec's own.
            ConnectionSpecBuilder builder = new ConnectionSpecBuilder(0);
            builder.tls = spec.isTls;
            builder.cipherSuites = cipherSuites;
            builder.tlsVersions = tlsVersions;
            builder.supportsTlsExtensions = spec.supportsTlsExtensions;
            builder.cipherSuites(enabledCipherSuites.clone());
            builder.tlsVersions(enabledProtocols.clone());
            ConnectionSpec applied = builder.build();
            // A null list in the built spec leaves that socket setting as it was.
            if (applied.tlsVersions() != null) {
                socket.setEnabledProtocols(applied.tlsVersionsAsString);
            }
            if (applied.cipherSuites() != null) {
                socket.setEnabledCipherSuites(applied.cipherSuitesAsString);
            }
            // The matched spec from the list is returned, not the built one applied to the socket.
            return spec;
        }
        throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + this.isFallback + ", modes=" + specs
                + ", supported protocols=" + Arrays.toString(socket.getEnabledProtocols()));
    }
}
