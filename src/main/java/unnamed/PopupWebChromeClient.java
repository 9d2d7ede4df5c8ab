/*
 * Handles window-open requests for the url launcher's `WebViewActivity`: it creates a fresh
 * `WebView` and hands it back through the message's `WebViewTransport`.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import io.flutter.plugins.urllauncher.WebViewActivity;

public final class PopupWebChromeClient extends WebChromeClient {
    public final WebViewActivity activity;

    public PopupWebChromeClient(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    /// Opens new windows in a fresh WebView created with the activity's web view context.
    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Each popup gets its own `PopupWebViewClient`, tied to the activity.
        PopupWebViewClient webViewClient = new PopupWebViewClient(activity);
        View webview = activity.webview;
        // The activity's web view must already be initialized, since its context is used for the
        // new view.
        if (webview == null) {
            Objects2.throwUninitialized("webview");
            throw null;
        }
        Context context = webview.getContext();
        WebView newWebView = new WebView(context);
        newWebView.setWebViewClient(webViewClient);
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
        // Delivers the new `WebView` to the requesting view. Returning true reports that a window
        // was created.
        resultMsg.sendToTarget();
        return true;
    }
}
