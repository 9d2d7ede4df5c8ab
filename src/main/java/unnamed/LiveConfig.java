/*
 * An immutable value holding input and output rates, frame length in milliseconds and a hands-free
 * preference, with value-based equals, hashCode and toString. The two IntStepRange constants
 * describe rates of 8000 to 48000 and frame lengths of 10 to 200, both in steps of 1. The
 * constructor stores its values as given.
 */
package unnamed;

public final class LiveConfig {
  public static final IntStepRange SAMPLE_RATE_RANGE = new IntStepRange(8_000, 48_000, 1);
  public static final IntStepRange FRAME_MS_RANGE = new IntStepRange(10, 200, 1);

  public final int inputRate;
  public final int outputRate;
  public final int frameMs;
  public final boolean preferHandsFree;

  public LiveConfig(int inputRate, int outputRate, int frameMs, boolean preferHandsFree) {
    this.inputRate = inputRate;
    this.outputRate = outputRate;
    this.frameMs = frameMs;
    this.preferHandsFree = preferHandsFree;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LiveConfig)) {
      return false;
    }
    LiveConfig other = (LiveConfig) o;
    return inputRate == other.inputRate
            && outputRate == other.outputRate
            && frameMs == other.frameMs
            && preferHandsFree == other.preferHandsFree;
  }

  @Override
  public final int hashCode() {
    // Combines the fields with the usual multiplier 31. For example, (16000, 48000, 20, true)
    // gives ((16000·31+48000)·31+20)·31+1231 = 522785851.
    int result = Integer.hashCode(inputRate) * 31;
    result = (Integer.hashCode(outputRate) + result) * 31;
    result = (Integer.hashCode(frameMs) + result) * 31;
    return Boolean.hashCode(preferHandsFree) + result;
  }

  @Override
  public final String toString() {
    return "LiveConfig("
            + "inputRate=" + inputRate
            + ", outputRate=" + outputRate
            + ", frameMs=" + frameMs
            + ", preferHandsFree=" + preferHandsFree
            + ")";
  }
}
