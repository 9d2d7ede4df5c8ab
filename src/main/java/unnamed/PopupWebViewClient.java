/*
 * Sends a web popup's first navigation to the owning WebViewActivity and then discards the popup's
 * WebView.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.flutter.plugins.urllauncher.WebViewActivity;

/** A popup window's client: the popup's first page opens in the activity's web view, then the popup closes. */
public final class PopupWebViewClient extends WebViewClient {
    public final WebViewActivity activity;

    public PopupWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // When the activity holds a WebView the page loads there; otherwise the URL goes to
        // whatever app handles ACTION_VIEW.
        if (activity.webview instanceof WebView) {
            ((WebView) activity.webview).loadUrl(request.getUrl().toString());
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString())));
        }
        view.destroy();
        // Returning true tells WebView the load was handled, so the destroyed popup never loads it
        // itself.
        return true;
    }
}
