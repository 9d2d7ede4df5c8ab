/*
 * Checks binder helpers at the parcel level. The test writes or reads each transaction field by
 * hand, in the same order the helper uses, so any change to that order or to the interface token
 * breaks these tests. It also checks that ServiceLocator hands out one shared service.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Notification;
import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderHelpersTest {

    @Test
    public void notifyTaskSendsThroughTheSideChannelBinder() throws Exception {
        List<Object> received = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // After checking the token, reads fields in NotifyTask's order: package, id, tag,
                // then the Notification as a typed object.
                data.enforceInterface(SideChannelService.DESCRIPTOR);
                received.add(code);
                received.add(flags);
                received.add(data.readString());
                received.add(data.readInt());
                received.add(data.readString());
                received.add(data.readTypedObject(Notification.CREATOR).extras.getString("k"));
                return true;
            }
        };
        Notification notification = new Notification();
        notification.extras.putString("k", "v");
        NotifyTask task = new NotifyTask("com.x", 5, notification);
        task.send(new SideChannelProxy(remote));
        // Transaction code 1, sent one-way so the caller does not wait, carries package com.x and
        // id 5; the unset tag arrives as null.
        assertEquals(List.of(1, IBinder.FLAG_ONEWAY, "com.x", 5), received.subList(0, 4));
        assertNull(received.get(4));
        assertEquals("v", received.get(5));
        assertEquals("NotifyTask[packageName:com.x, id:5, tag:null]", task.toString());
    }

    @Test
    public void serviceLocatorMakesOneSharedService() {
        Context context = RuntimeEnvironment.getApplication();
        ContextService first = ServiceLocator.getManager(context);
        // A second lookup returns the cached instance, which holds the application context and
        // kind 1.
        assertSame(first, ServiceLocator.getManager(context));
        assertSame(context.getApplicationContext(), first.context);
        assertEquals(1, first.kind);
    }

    @Test
    public void callbackParcelableWritesOneBinderThatReachesIt() throws Exception {
        List<Object> results = new ArrayList<>();
        CallbackParcelable callback = new CallbackParcelable() {
            @Override
            public void onCallbackResult(int resultCode, Bundle resultData) {
                results.add(resultCode);
                results.add(resultData.getString("r"));
            }
        };
        Parcel a = Parcel.obtain();
        callback.writeToParcel(a, 0);
        // Writing the callback twice puts the same binder in both slots, so one binder object
        // serves all copies.
        callback.writeToParcel(a, 0);
        a.setDataPosition(0);
        IBinder first = a.readStrongBinder();
        assertSame(first, a.readStrongBinder());

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(BinderStubImpl.DESCRIPTOR);
        // Result code 7, then 1 to mark that a Bundle follows, then the Bundle itself.
        data.writeInt(7);
        data.writeInt(1);
        Bundle bundle = new Bundle();
        bundle.putString("r", "done");
        bundle.writeToParcel(data, 0);
        data.setDataPosition(0);
        // Transaction code 1, with no reply parcel and flags 0, delivers the result to
        // onCallbackResult.
        first.transact(1, data, null, 0);
        assertEquals(List.of(7, "done"), results);
    }
}
