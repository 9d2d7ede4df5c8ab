package unnamed;

/** Told when a map recording has finished playing. */
public interface ReplayCompletion {
}
