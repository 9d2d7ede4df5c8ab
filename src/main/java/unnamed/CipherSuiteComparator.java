/*
 * Comparator for cipher suite names that compares characters after a fixed four-character prefix
 * and falls back to length.
 */
package unnamed;

import java.util.Comparator;

/** Orders cipher suite names ignoring their "TLS_" or "SSL_" prefix, so both spellings match. */
public final class CipherSuiteComparator implements Comparator<String> {
    @Override
    public int compare(String a, String b) {
        // Starting at index 4 skips the prefix, so TLS_RSA_X and SSL_RSA_X compare equal.
        int i = 4;
        int limit = Math.min(a.length(), b.length());
        while (i < limit) {
            char ca = a.charAt(i);
            char cb = b.charAt(i);
            if (ca != cb) return ca < cb ? -1 : 1;
            i++;
        }
        return Integer.compare(a.length(), b.length());
    }
}
