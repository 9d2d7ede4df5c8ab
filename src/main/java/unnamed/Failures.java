package unnamed;

/** Logs a failed state or argument check; the caller then gives up on the step. */
public final class Failures {
    private Failures() {
    }

    public static void illegalState(String message) {
        ErrorLogger.log(message);
    }

    public static void illegalArgument(String message) {
        ErrorLogger.log(message);
    }
}
