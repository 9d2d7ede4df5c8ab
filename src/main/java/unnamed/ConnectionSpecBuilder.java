/*
 * Collects the fields of a ConnectionSpec. Any nonzero constructor argument turns on TLS, which
 * the list setters require before they accept at least one entry. The setters clone their
 * arguments, so later changes to the caller's array don't reach the spec.
 */
package unnamed;

/** Builds a ConnectionSpec; (0) starts a plain builder whose fields are then filled. */
public final class ConnectionSpecBuilder {
    public boolean tls;
    public boolean supportsTlsExtensions;
    public String[] cipherSuites;
    public String[] tlsVersions;

    public ConnectionSpecBuilder(int tls) {
        this.tls = tls != 0;
    }

    public ConnectionSpecBuilder cipherSuites(String... suites) {
        if (!tls) throw new IllegalArgumentException("no cipher suites for cleartext connections");
        if (suites.length == 0) throw new IllegalArgumentException("At least one cipher suite is required");
        cipherSuites = suites.clone();
        return this;
    }

    public ConnectionSpecBuilder tlsVersions(String... versions) {
        if (!tls) throw new IllegalArgumentException("no TLS versions for cleartext connections");
        if (versions.length == 0) throw new IllegalArgumentException("At least one TLS version is required");
        tlsVersions = versions.clone();
        return this;
    }

    /**
     * Lists that were never set stay null, so isCompatible skips that check.
     */
    public ConnectionSpec build() {
        return new ConnectionSpec(tls, supportsTlsExtensions, cipherSuites, tlsVersions);
    }
}
