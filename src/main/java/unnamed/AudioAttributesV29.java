/*
 * Forwards the capture policy unchanged to the builder. Calling it needs API 29 or higher.
 */
package unnamed;

import android.media.AudioAttributes;

/** AudioAttributes.Builder calls of API 29. */
public final class AudioAttributesV29 {
    private AudioAttributesV29() {
    }

    public static void setCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
