package unnamed;

import android.media.AudioAttributes;

/** AudioAttributes.Builder calls of API 29. */
public final class AudioAttributesCompat {
    private AudioAttributesCompat() {
    }

    public static void setCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
}
