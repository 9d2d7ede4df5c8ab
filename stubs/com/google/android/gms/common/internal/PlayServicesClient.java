// Stand-in for the Play services base client: its scopes, failed-connection callback, service request and progress reports.
package com.google.android.gms.common.internal;

import java.util.Set;

import unnamed.StatusEvent;
import unnamed.WindowBackendCallback;

public class PlayServicesClient {
    /** The scopes the client asks for. */
    public Set scopes;
    /** The callback told when a connection fails. */
    public WindowBackendCallback connectionFailedCallback;
    /** Told how each connection attempt went. */
    public ReportCallbacks reportCallbacks;
    /** The scopes of the last service request. */
    public Set requestedScopes;

    /** Requests the remote service with these scopes. */
    public void getRemoteService(Object accountAccessor, Set scopes) {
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
