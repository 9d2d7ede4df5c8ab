package unnamed;

/** A two-finger rotation gesture. */
public class RotationDetector {
}
