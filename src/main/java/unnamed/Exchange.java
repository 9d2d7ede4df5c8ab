/*
 * The same generic fields serve several roles, chosen by constructor: an HTTP exchange (call,
 * listener, finder, codec), a client-manager dispatcher (ClientManager in connection, ClientKey in
 * eventListener), and context holders. Each method casts fields to the type its role expects, so
 * it works only on an instance built by the matching constructor. In the HTTP role, it reports
 * body progress or failure to the listener, reads headers, upgrades to a WebSocket, and records
 * failures that decide whether the connection is reused.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.net.SocketException;

public final class Exchange implements StreamEventCallback {
  /**
   * These fields are typed Object because what they hold depends on which constructor ran.
   */
  public final Object call;
  public final Object eventListener;
  public Object codec;
  public Object connection;
  public Object finder;
  public boolean isDuplex;

  public Exchange(HttpCall call, CallEventListener eventListener, ExchangeFinder finder, ExchangeCodec codec) {
    this.call = call;
    this.eventListener = eventListener;
    this.finder = finder;
    this.codec = codec;
    connection = codec.connection();
  }

  public Exchange(ClientManager manager, ApiClient client, ClientKey key) {
    this.connection = manager;
    this.call = client;
    this.eventListener = key;
  }

  public Exchange(Context context, ContextDependency dependency) {
    this.call = context.getApplicationContext();
    this.eventListener = dependency;
    this.connection = SharedDefault.INSTANCE;
  }

  public Exchange(Context context) {
    this.call = context;
    this.eventListener = FallbackConfig.DEFAULT;
    this.codec = TypedKey.DEFAULT;
  }

  /**
   * Throws any Throwable without declaring it, through an unchecked generic cast. The
   * RuntimeException return type lets callers write throw rethrow(e), but it never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
    //noinspection unchecked
    throw (T) cause;
  }

  public void dispatchStreamEvent(StatusEvent status) {
    // The client is looked up by this key; when no holder exists, the status is dropped.
    ClientHolder holder = ((ClientManager) connection).clients.get((ClientKey) eventListener);
    if (holder != null) {
      holder.handleStatus(status);
    }
  }

  /**
   * The event is not dispatched on the caller's thread; it is wrapped in a task and posted to the
   * manager's handler.
   */
  @Override
  public void postStreamEvent(StatusEvent status) {
    ((ClientManager) connection).handler.post(new StreamEventTask(this, 10, status));
  }

  public IOException bodyComplete(long bytesRead, boolean responseDone, boolean requestDone, IOException e) {
    CallEventListener eventListener = (CallEventListener) this.eventListener;
    HttpCall call = (HttpCall) this.call;

    // The failure is recorded on the connection before any listener hears of it.
    if (e != null) {
      trackFailure(e);
    }
    // Notify that the stream has finished.
    if (requestDone) {
      if (e != null) {
        eventListener.requestFailed(call, e);
      } else {
        eventListener.requestBodyEnd(call, bytesRead);
      }
    }
    if (responseDone) {
      if (e != null) {
        eventListener.responseFailed(call, e);
      } else {
        eventListener.responseBodyEnd(call, bytesRead);
      }
    }
    // The call's messageDone decides the final outcome, and whatever IOException it returns is
    // passed back to the caller.
    return call.messageDone(this, requestDone, responseDone, e);
  }


  public RequestBodySink createRequestBody(HttpRequest request, boolean duplex) {
    this.isDuplex = duplex;
    RequestBody requestBody = request.body;
    // The same length is passed to the codec and to the returned sink.
    long contentLength = requestBody.contentLength();
    CallEventListener eventListener = (CallEventListener) this.eventListener;
    eventListener.requestBodyStart((HttpCall) call);
    DataSink sink = ((ExchangeCodec) codec).createRequestBody(request, contentLength);
    return new RequestBodySink(this, sink, contentLength);
  }

  public WebSocketStreams upgradeToWebSocket() throws SocketException {
    HttpCall call = (HttpCall) this.call;
    // A second upgrade fails the check. timeoutEarlyExit marks that the call's timeout has already
    // been exited.
    if (call.timeoutEarlyExit) {
      ErrorLogger.fail("Check failed.");
      return null;
    }
    call.timeoutEarlyExit = true;
    call.timeout.exit();
    HttpConnection conn = ((ExchangeCodec) codec).connection();
    // A timeout of 0 disables read timeouts for the long-lived socket. noNewExchanges keeps other
    // exchanges off this connection.
    conn.socket.setSoTimeout(0);
    conn.noNewExchanges();
    return new WebSocketStreams(conn.source, conn.sink, this);
  }

  public ResponseBuilder readResponseHeaders(boolean expectContinue) {
    IOException exception;
    try {
      ResponseBuilder headers = ((ExchangeCodec) codec).readResponseHeaders(expectContinue);
      // A null builder is returned unchanged, with no exchange attached.
      if (headers == null) return headers;
      headers.exchange = this;
      return headers;
    } catch (IOException e) {
      ((CallEventListener) eventListener).responseFailed((HttpCall) call, e);
      exception = e;
    }
    // Runs only on IOException, after the listener was told. The same exception is then rethrown
    // unchanged.
    trackFailure(exception);
    throw rethrow(exception);
  }

  public void trackFailure(IOException e) {
    ((ExchangeFinder) finder).trackFailure(e);
    // The lock is taken on the connection because its counters and flags are shared by every
    // exchange using it.
    HttpConnection connection = ((ExchangeCodec) codec).connection();
    HttpCall call = (HttpCall) this.call;
    synchronized (connection) {
      if (e instanceof StreamResetException) {
        ErrorCode errorCode = ((StreamResetException) e).errorCode;
        if (errorCode == ErrorCode.REFUSED_STREAM) {
          // For example, the first REFUSED_STREAM raises refusedStreamCount to 1 and changes
          // nothing else. The second raises it to 2, stops new exchanges and counts a route
          // failure.
          connection.refusedStreamCount++;
          if (connection.refusedStreamCount > 1) {
            connection.noNewExchanges = true;
            connection.routeFailureCount++;
          }
        } else if (errorCode == ErrorCode.CANCEL && call.canceled) {
        } else {
          // Any other reset stops new exchanges, except a CANCEL on a call that was itself
          // canceled, which leaves the connection alone.
          connection.noNewExchanges = true;
          connection.routeFailureCount++;
        }
      } else if (connection.http2Connection == null || e instanceof ConnectionShutdownException) {
        connection.noNewExchanges = true;
        if (connection.successCount == 0) {
          HttpConnection.connectFailed(call.client, connection.route, e);
          connection.routeFailureCount++;
        }
      }
    }
  }
}
