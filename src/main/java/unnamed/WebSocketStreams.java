/*
 * Bundles the source, sink and exchange of one connection; close ends only the exchange, so
 * failWebSocket closes source and sink on its own afterwards.
 */
package unnamed;

/** The socket streams that a WebSocket takes over from an upgraded exchange. */
public final class WebSocketStreams {
    public final ConnectionSource source;
    public final BufferedDataSink sink;
    public final Exchange exchange;

    public WebSocketStreams(ConnectionSource source, BufferedDataSink sink, Exchange exchange) {
        this.source = source;
        this.sink = sink;
        this.exchange = exchange;
    }

    /** Ends the exchange's both bodies. */
    public void close() {
        exchange.bodyComplete(-1L, true, true, null);
    }
}
