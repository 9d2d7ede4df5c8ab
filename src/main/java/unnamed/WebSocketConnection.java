package unnamed;

import java.io.IOException;
import java.security.SecureRandom;

/** A client WebSocket on the streams of an upgraded exchange: its ping state and failure. */
public final class WebSocketConnection {
    public final WebSocketStreams streams;
    public final long pingIntervalMillis;
    public WebSocketWriter writer;
    public boolean failed;
    public boolean awaitingPong;
    public int sentPingCount;
    public Exception failure;

    public WebSocketConnection(WebSocketStreams streams, long pingIntervalMillis) {
        this.streams = streams;
        this.pingIntervalMillis = pingIntervalMillis;
        this.writer = new WebSocketWriter(streams.sink, new SecureRandom());
    }

    /** Fails once: drops the writer, ends the exchange and closes the socket streams. */
    public void failWebSocket(Exception e, ResponseBuilder response) {
        synchronized (this) {
            if (failed) return;
            failed = true;
            failure = e;
            writer = null;
        }
        streams.close();
        try {
            streams.source.close();
        } catch (IOException ignored) {
        }
        try {
            streams.sink.close();
        } catch (RuntimeException ignored) {
        }
    }
}
