package unnamed;

/** An idempotency marker passed with a resumption. */
public final class ResumeMarker {
}
