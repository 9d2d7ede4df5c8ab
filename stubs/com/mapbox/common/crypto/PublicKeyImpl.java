// Stand-in for the Mapbox common public key; only the library-internal helper the code calls.
package com.mapbox.common.crypto;

public final class PublicKeyImpl {
    private PublicKeyImpl() {}

    /** Library-internal verify step; the stand-in has no key material and verifies nothing. */
    public static Object verify(java.security.Signature engine, Signature signature) {
        return null;
    }
}
