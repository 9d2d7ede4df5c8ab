/*
 * Independent tests of Android-side helpers, each building its own activity or helper object under
 * Robolectric. They cover view-model factories that pass in the Application, back-press dispatch
 * to the last callback, drag-and-drop delivery to a content listener, a spinner adapter shown as
 * list rows, animator pooling, trim-memory thresholds, WebView popup windows, and location on/off
 * reporting. Where a platform object has no public constructor, reflection or Robolectric shadows
 * build or drive it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ContentInfo;
import android.view.DragEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import io.flutter.plugins.urllauncher.WebViewActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Activity-side helpers: view models, back dispatch, drops, animators, memory, popups, location. */
@RunWith(RobolectricTestRunner.class)
public class FlutterActivityHelpersTest {
    /**
     * Takes the Application in its only constructor, which is how the factories below build it;
     * the tests read back the stored application.
     */
    public static final class AppModel extends ApplicationViewModel {
        public AppModel(Application application) {
            super(application);
        }
    }

    @Test
    public void viewModelsGetTheApplication() {
        // setup() takes the activity through creation to resumed, so its lazily created members
        // can be read.
        LifecycleActivity activity = Robolectric.buildActivity(LifecycleActivity.class).setup().get();
        InstanceFactory factory = (InstanceFactory) activity.viewModelFactory.getValue();
        AppModel model = (AppModel) factory.create(AppModel.class);
        assertSame(activity.getApplication(), model.application);
        // Without a stored application it comes from the extras.
        ExtrasHolder extras = new ExtrasHolder();
        extras.values.put(ExtrasKey.applicationKey, activity.getApplication());
        // A factory built with null has no stored application and takes it from the extras under
        // applicationKey.
        assertNotNull(new AndroidViewModelFactory(null).create(AppModel.class, extras));
    }

    @Test
    public void backPressGoesToTheLastCallbackElseFinishes() {
        LifecycleActivity activity = Robolectric.buildActivity(LifecycleActivity.class).setup().get();
        BackDispatcher dispatcher = (BackDispatcher) activity.backDispatcher.getValue();
        List<String> handled = new ArrayList<>();
        dispatcher.addCallback(() -> handled.add("cb"));
        // The registered callback consumes the press, so the activity does not finish.
        activity.onBackPressed();
        assertEquals(Arrays.asList("cb"), handled);
        assertFalse(activity.isFinishing());
        dispatcher.callbacks.clear();
        // With no callbacks left, the press falls back to finishing the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void droppedContentReachesTheView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        List<ContentInfo> received = new ArrayList<>();
        // Returning null tells the platform the whole payload was consumed.
        view.setOnReceiveContentListener(new String[]{"text/*"}, (v, payload) -> {
            received.add(payload);
            return null;
        });
        ClipData clip = ClipData.newPlainText("l", "dropped");
        assertTrue(DragAndDropHelper.onDragToView(dropEvent(clip), view, activity));
        assertEquals(1, received.size());
        // 3 is the platform's ContentInfo.SOURCE_DRAG_AND_DROP, so the helper labels the payload
        // as coming from a drop.
        assertEquals(3, received.get(0).getSource());
        assertEquals("dropped", received.get(0).getClip().getItemAt(0).getText().toString());
    }

    /**
     * DragEvent has no public constructor, so the first declared obtain overload taking ClipData
     * is called by reflection. Its arguments are filled by type: the first int is ACTION_DROP and
     * later ints are 0, floats are 0, booleans false, the ClipData is the clip, and any other
     * reference type stays null.
     */
    private static DragEvent dropEvent(ClipData clip) throws Exception {
        for (Method m : DragEvent.class.getDeclaredMethods()) {
            if (!m.getName().equals("obtain") || !Arrays.asList(m.getParameterTypes()).contains(ClipData.class)) continue;
            Class<?>[] types = m.getParameterTypes();
            Object[] args = new Object[types.length];
            boolean first = true;
            for (int i = 0; i < types.length; i++) {
                if (types[i] == int.class) {
                    args[i] = first ? DragEvent.ACTION_DROP : 0;
                    first = false;
                } else if (types[i] == float.class) {
                    args[i] = 0f;
                } else if (types[i] == boolean.class) {
                    args[i] = false;
                } else if (types[i] == ClipData.class) {
                    args[i] = clip;
                }
            }
            m.setAccessible(true);
            return (DragEvent) m.invoke(null, args);
        }
        // Reached only when no obtain overload takes ClipData.
        throw new AssertionError("no DragEvent.obtain");
    }

    @Test
    public void spinnerItemsServeTheListAsDropDownRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayAdapter<String> items = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, new String[]{"a", "b"});
        // The drop-down resource is a checked row, so the row below being a CheckedTextView shows
        // the adapter uses drop-down views.
        items.setDropDownViewResource(android.R.layout.simple_list_item_checked);
        SpinnerListAdapter adapter = new SpinnerListAdapter();
        // With no spinner adapter set it reports empty, yet position 0 is still enabled.
        assertTrue(adapter.isEmpty() && adapter.isEnabled(0));
        adapter.spinnerAdapter = items;
        assertEquals(2, adapter.getCount());
        assertEquals("b", ((CheckedTextView) adapter.getView(1, null, new ListView(activity))).getText().toString());
    }

    @Test
    public void finishedAnimatorsReturnToThePool() {
        AnimatorOwner owner = new AnimatorOwner();
        ValueAnimator first = ValueAnimator.ofFloat(0f, 1f);
        ValueAnimator second = ValueAnimator.ofFloat(0f, 1f);
        // end() finishes both animators at once, so both return to the pool and the running set is
        // cleared.
        owner.play(first, second).end();
        assertEquals(2, owner.pool.size());
        assertNull(owner.runningSet);
        // The pool hands back the first finished animator first.
        assertSame(first, owner.obtain());
    }

    @Test
    public void trimMemoryOnlyWhenComplete() {
        MemoryTrimTarget target = new MemoryTrimTarget();
        TrimMemoryListener listener = new TrimMemoryListener(target);
        // 60 is the platform's TRIM_MEMORY_MODERATE and does not trigger a trim; 80,
        // TRIM_MEMORY_COMPLETE, does.
        listener.onTrimMemory(60);
        assertFalse(target.trimRequested);
        listener.onTrimMemory(80);
        assertTrue(target.trimRequested);
    }

    @Test
    public void popupWindowGetsANewWebView() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        activity.webview = new WebView(activity);
        WebView opener = new WebView(activity);
        // The message's obj carries the transport, which onCreateWindow fills with the new popup
        // WebView.
        Message message = Message.obtain(new Handler(Looper.getMainLooper()));
        WebView.WebViewTransport transport = opener.new WebViewTransport();
        message.obj = transport;
        // The arguments are no dialog and a user gesture; returning true means the window was
        // created.
        assertTrue(new PopupWebChromeClient(activity).onCreateWindow(opener, false, true, message));
        assertNotNull(transport.getWebView());
    }

    @Test
    public void locationOnOffReportedOncePerChange() {
        Context context = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<Object> events = new ArrayList<>();
        // Every reported event is recorded, in order.
        LocationProviderReceiver receiver = new LocationProviderReceiver(new LocationStateListener() {
            @Override
            public void success(Object event) {
                events.add(event);
            }
        });
        Intent changed = new Intent(LocationManager.PROVIDERS_CHANGED_ACTION);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        receiver.onReceive(context, changed);
        // The repeated broadcast with nothing changed reports nothing more.
        receiver.onReceive(context, changed);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        receiver.onReceive(context, changed);
        // Both providers off reports 0 once, and network coming back on reports 1.
        assertEquals(Arrays.asList(0, 1), events);
    }
}
