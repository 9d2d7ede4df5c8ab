/*
 * Checks a package's signing certificates against an allowlist of SHA-256 fingerprints. allowAll
 * bypasses every check; otherwise the package must be listed and one of its current signers must
 * hash to a listed value. Any failure during lookup or hashing is logged and treated as a
 * rejection.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Decides which car hosts may bind: package name to the SHA-256 digests (lowercase hex) of its signing certificates. */
public final class HostValidator {
    /** Allows every host (debuggable builds). */
    public static final HostValidator ALLOW_ALL_HOSTS_VALIDATOR = new HostValidator(null, Collections.emptyMap(), true);

    public final PackageManager packageManager;
    public final Map<String, List<String>> allowedHosts;
    public final boolean allowAll;

    public HostValidator(PackageManager packageManager, Map<String, List<String>> allowedHosts, boolean allowAll) {
        this.packageManager = packageManager;
        this.allowedHosts = allowedHosts;
        this.allowAll = allowAll;
    }

    public boolean isValidHost(String packageName) {
        // Checked first, so ALLOW_ALL_HOSTS_VALIDATOR with its null package manager never queries
        // it.
        if (allowAll) {
            return true;
        }
        // An unlisted package is rejected without asking the package manager.
        List<String> digests = allowedHosts.get(packageName);
        if (digests == null) {
            return false;
        }
        try {
            // GET_SIGNING_CERTIFICATES needs API 28; a package that is not installed throws and
            // lands in the catch.
            PackageInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
            if (info.signingInfo == null) {
                return false;
            }
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            // One matching signer is enough; MessageDigest.digest resets after each call, so one
            // instance serves every signer.
            for (Signature signature : info.signingInfo.getApkContentsSigners()) {
                StringBuilder hex = new StringBuilder();
                for (byte b : sha256.digest(signature.toByteArray())) {
                    // %02x gives two lowercase digits per byte, negative bytes included, so a
                    // 32-byte digest becomes 64 characters that must equal an entry exactly, with
                    // no colons.
                    hex.append(String.format("%02x", b));
                }
                if (digests.contains(hex.toString())) {
                    return true;
                }
            }
        } catch (Exception ex) {
            ErrorLogger.log("Host " + packageName + " not verified: " + ex);
        }
        return false;
    }
}
