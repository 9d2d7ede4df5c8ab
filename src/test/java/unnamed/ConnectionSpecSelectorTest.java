/*
 * Tests the selector that walks a list of connection specs for a socket. configureSecureSocket
 * picks the next spec compatible with the socket, narrows the socket's enabled protocols and
 * suites to the overlap, and records where the next attempt starts and whether a fallback is still
 * possible. Once the list is used up it throws UnknownServiceException. RecordingSocket stands in
 * for a real SSL socket, simply storing whatever the selector sets.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.UnknownServiceException;
import java.util.Arrays;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.junit.Test;

public class ConnectionSpecSelectorTest {
    /**
     * Passing null for the suites leaves the builder's cipher-suite setting untouched, so only the
     * TLS versions are configured.
     */
    private static ConnectionSpec spec(String[] suites, String... versions) {
        ConnectionSpecBuilder b = new ConnectionSpecBuilder(1);
        if (suites != null) b.cipherSuites(suites);
        return b.tlsVersions(versions).build();
    }

    @Test
    public void picksNextCompatibleSpecNarrowsSocketAndFailsWhenNoneLeft() throws Exception {
        RecordingSocket socket = new RecordingSocket("TLS_A", "TLS_B");
        String suite = "TLS_A";
        // This spec needs SSLv3, which the socket does not offer, so the selector skips it.
        ConnectionSpec old = spec(null, "SSLv3");
        // "SSL_" + "A" gives "SSL_A", and of TLSv1.2 and TLSv1.1 only TLSv1.2 is enabled on the
        // socket.
        ConnectionSpec modern = spec(new String[]{"SSL_" + suite.substring(4), "TLS_NOT_A_SUITE"}, "TLSv1.2", "TLSv1.1");
        ConnectionSpec any = spec(null, "TLSv1.3", "TLSv1.2");
        ConnectionSpecSelector selector = new ConnectionSpecSelector(Arrays.asList(old, modern, any));

        assertSame(modern, selector.configureSecureSocket(socket));
        // The next attempt starts after the chosen spec at index 1, and the compatible spec at
        // index 2 is what makes a fallback possible.
        assertEquals(2, selector.nextSpecIndex);
        assertTrue(selector.isFallbackPossible);
        assertArrayEquals(new String[]{"TLSv1.2"}, socket.enabledProtocols);
        // The "SSL_" spelling matches the socket's "TLS_" suite; the socket keeps its own name.
        assertArrayEquals(new String[]{suite}, socket.enabledSuites);

        // Marks the next attempt as a fallback, which is reported in the exception message below.
        selector.isFallback = true;
        RecordingSocket retry = new RecordingSocket("TLS_A", "TLS_B");
        assertSame(any, selector.configureSecureSocket(retry));
        // No compatible spec follows index 2, so no further fallback remains.
        assertFalse(selector.isFallbackPossible);
        // This socket has no TLS_FALLBACK_SCSV, so nothing is appended.
        assertFalse(Arrays.asList(retry.enabledSuites).contains("TLS_FALLBACK_SCSV"));
        try {
            // The index now points past the end of the list, so the selector throws instead of
            // returning a spec.
            selector.configureSecureSocket(retry);
            fail();
        } catch (UnknownServiceException e) {
            assertTrue(e.getMessage().startsWith("Unable to find acceptable protocols. isFallback=true"));
        }
    }

    @Test
    public void fallbackAppendsSignalingSuiteWhenSupported() throws Exception {
        // This socket lists the signalling suite as supported, so on a fallback it is appended
        // after the narrowed suites, in that order.
        RecordingSocket socket = new RecordingSocket("TLS_A", "TLS_B", "TLS_FALLBACK_SCSV");
        ConnectionSpecSelector selector = new ConnectionSpecSelector(Arrays.asList(spec(new String[]{"TLS_A"}, "TLSv1.2")));
        selector.isFallback = true;
        selector.configureSecureSocket(socket);
        assertArrayEquals(new String[]{"TLS_A", "TLS_FALLBACK_SCSV"}, socket.enabledSuites);
    }

    /** A socket with the given supported suites; suites A and B and TLS 1.2 and 1.3 are enabled. */
    static final class RecordingSocket extends SSLSocket {
        final String[] supportedSuites;
        /**
         * These enabled values are what the selector narrows; the supported suites come from the
         * constructor.
         */
        String[] enabledSuites = {"TLS_A", "TLS_B"};
        String[] enabledProtocols = {"TLSv1.3", "TLSv1.2"};

        RecordingSocket(String... supportedSuites) { this.supportedSuites = supportedSuites; }

        @Override public String[] getSupportedCipherSuites() { return supportedSuites; }
        @Override public String[] getEnabledCipherSuites() { return enabledSuites; }
        @Override public void setEnabledCipherSuites(String[] s) { enabledSuites = s; }
        /**
         * Supported protocols are the currently enabled ones, so a socket that has been narrowed
         * also reports fewer supported protocols.
         */
        @Override public String[] getSupportedProtocols() { return enabledProtocols; }
        @Override public String[] getEnabledProtocols() { return enabledProtocols; }
        @Override public void setEnabledProtocols(String[] p) { enabledProtocols = p; }
        @Override public SSLSession getSession() { return null; }
        @Override public void addHandshakeCompletedListener(HandshakeCompletedListener l) { }
        @Override public void removeHandshakeCompletedListener(HandshakeCompletedListener l) { }
        @Override public void startHandshake() { }
        @Override public void setUseClientMode(boolean b) { }
        @Override public boolean getUseClientMode() { return true; }
        @Override public void setNeedClientAuth(boolean b) { }
        @Override public boolean getNeedClientAuth() { return false; }
        @Override public void setWantClientAuth(boolean b) { }
        @Override public boolean getWantClientAuth() { return false; }
        @Override public void setEnableSessionCreation(boolean b) { }
        @Override public boolean getEnableSessionCreation() { return true; }
    }
}
