package unnamed;

/** The result of a channel operation; CloseCause is its closed form. */
public abstract class Outcome {
}
