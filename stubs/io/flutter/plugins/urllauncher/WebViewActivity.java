// Stand-in for the url_launcher plugin's web view activity: webview is its web view.
package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.view.View;

public class WebViewActivity extends Activity {
    public View webview;
}
