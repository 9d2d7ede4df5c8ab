// Stand-in for the url_launcher plugin's web view activity: l is its web view (shrunk name).
package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.view.View;

public class WebViewActivity extends Activity {
    public View l;
}
