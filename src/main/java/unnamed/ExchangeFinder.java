/*
 * Tallies, per call, how many failures were streams refused by the peer.
 */
package unnamed;

import java.io.IOException;

/** Counts the refused streams of a call's exchanges, for the retry decision. */
public final class ExchangeFinder {
    public int refusedStreamCount;

    public void trackFailure(IOException e) {
        // Only a StreamResetException carrying REFUSED_STREAM counts; every other IOException
        // leaves the count unchanged.
        if (e instanceof StreamResetException && ((StreamResetException) e).errorCode == ErrorCode.REFUSED_STREAM) {
            refusedStreamCount++;
        }
    }
}
