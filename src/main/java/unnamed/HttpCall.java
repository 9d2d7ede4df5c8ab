/*
 * Tracks one live exchange at a time and two open-body flags under the call's lock. initExchange
 * opens both flags and enters the timeout; messageDone clears them as each body finishes and, once
 * both are clear, ends the call. cancel, also fired by the timeout, closes the exchange's socket.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;

/**
 * One request/response call. Its timeout spans the call and cancels it when it runs out; the call
 * ends when its exchange's request and response bodies are both done.
 */
public final class HttpCall {
    public final HttpClient client;
    public final CallEventListener eventListener;
    public final TimeoutNode timeout = new TimeoutNode() {
        @Override
        protected void timedOut() {
            cancel();
        }
    };
    public boolean timeoutEarlyExit;
    public volatile boolean canceled;
    private Exchange exchange;
    private boolean requestBodyOpen;
    private boolean responseBodyOpen;

    public HttpCall(HttpClient client, CallEventListener eventListener) {
        this.client = client;
        this.eventListener = eventListener;
    }

    /** Starts the call's timeout and its exchange on the codec's connection. */
    public Exchange initExchange(ExchangeFinder finder, ExchangeCodec codec) {
        Exchange created = new Exchange(this, eventListener, finder, codec);
        // The exchange is built before taking the lock; a second initExchange while one is live
        // throws.
        synchronized (this) {
            if (exchange != null) throw new IllegalStateException("exchange already started");
            requestBodyOpen = true;
            responseBodyOpen = true;
            exchange = created;
        }
        // Entered after the exchange is recorded, so a firing timeout finds it to cancel.
        timeout.enter();
        return created;
    }

    /** Closes the exchange's socket, failing any I/O in progress. */
    public void cancel() {
        canceled = true;
        // Read once into a local because messageDone may clear the field concurrently.
        Exchange current = exchange;
        if (current != null) {
            try {
                ((ExchangeCodec) current.codec).connection().socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Marks bodies done; when both are, the call ends, a timeout that fired replaces e, and a call
     * without failure counts as a success of its connection.
     */
    public IOException messageDone(Exchange from, boolean requestDone, boolean responseDone, IOException e) {
        boolean callDone;
        synchronized (this) {
            // A report from an exchange that is not the current one leaves the state alone and
            // returns e unchanged.
            if (from != exchange) return e;
            if (requestDone) requestBodyOpen = false;
            if (responseDone) responseBodyOpen = false;
            // Example: the request finishing first leaves the response open, so nothing ends; the
            // later response report clears the last flag and the exchange.
            callDone = !requestBodyOpen && !responseBodyOpen;
            if (callDone) exchange = null;
        }
        // timeoutEarlyExit skips this check, leaving e as it is.
        if (callDone && !timeoutEarlyExit && timeout.exit()) {
            InterruptedIOException timedOut = new InterruptedIOException("timeout");
            if (e != null) timedOut.initCause(e);
            return timedOut;
        }
        // Reached only when no timeout replaced e, so a timed-out call never counts as a success.
        if (callDone && e == null) ((ExchangeCodec) from.codec).connection().successCount++;
        return e;
    }
}
