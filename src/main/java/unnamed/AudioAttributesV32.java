/*
 * Forwards the spatialization behavior unchanged to the builder. The builder method exists only
 * from API 32 on.
 */
package unnamed;

import android.media.AudioAttributes;

/** AudioAttributes.Builder calls of API 32. */
public final class AudioAttributesV32 {
    private AudioAttributesV32() {
    }

    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
