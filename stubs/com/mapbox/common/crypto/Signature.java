// Stand-in for the Mapbox common crypto signature type (only passed through).
package com.mapbox.common.crypto;

public final class Signature {
}
