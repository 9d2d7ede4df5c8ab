package unnamed;

import java.io.IOException;

/** Counts the failures of a call's exchanges by kind, for the retry decision. */
public final class ExchangeFinder {
    public int refusedStreamCount;
    public int connectionShutdownCount;
    public int otherFailureCount;

    public void trackFailure(IOException e) {
        if (e instanceof StreamResetException && ((StreamResetException) e).errorCode == ErrorCode.REFUSED_STREAM) {
            refusedStreamCount++;
        } else if (e instanceof ConnectionShutdownException) {
            connectionShutdownCount++;
        } else {
            otherFailureCount++;
        }
    }
}
