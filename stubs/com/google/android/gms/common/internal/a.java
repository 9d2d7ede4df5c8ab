// Stand-in for the Play services base client: its scopes (F), failed-connection callback (x), service request (l) and progress reports.
package com.google.android.gms.common.internal;

import java.util.Set;

import unnamed.StatusEvent;
import unnamed.WindowBackendCallback;

public class a {
    /** The scopes the client asks for. */
    public Set F;
    /** The callback told when a connection fails. */
    public WindowBackendCallback x;
    /** Told how each connection attempt went. */
    public ReportCallbacks reportCallbacks;
    /** The scopes of the last service request. */
    public Set requestedScopes;

    /** Requests the remote service with these scopes. */
    public void l(Object accountAccessor, Set scopes) {
        requestedScopes = scopes;
    }

    /** Reports a connection status to the progress callbacks. */
    public void dispatch(StatusEvent status) {
        if (reportCallbacks != null) {
            reportCallbacks.onConnectionResult(status);
        }
    }

    /** Told the result of a connection attempt. */
    public interface ReportCallbacks {
        void onConnectionResult(StatusEvent status);
    }
}
