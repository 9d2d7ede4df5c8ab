package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Posts a notification for a package through the side-channel binder.
 */
public final class NotifyTask {
  public final String packageName;
  public final int notificationId;
  public final Notification notification;

  public NotifyTask(String packageName, int id, Notification notification) {
    this.packageName = packageName;
    this.notificationId = id;
    this.notification = notification;
  }

  /**
   * Sends the notification with a null tag as a one-way binder call (code 1).
   */
  public final void send(SideChannelService manager) throws RemoteException {
    SideChannelProxy proxy = (SideChannelProxy) manager;
    Parcel parcel = Parcel.obtain();
    try {
      // The write order forms the wire format the receiver reads: token, package, id, null tag,
      // notification.
      parcel.writeInterfaceToken(SideChannelService.DESCRIPTOR);
      parcel.writeString(packageName);
      parcel.writeInt(notificationId);
      parcel.writeString(null);
      parcel.writeTypedObject(notification, 0);
      // A one-way call: no reply parcel is passed and the call does not wait.
      proxy.remote.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY);
    } finally {
      // Recycled in finally, so the parcel goes back to the pool even if transact throws.
      parcel.recycle();
    }
  }

  @Override
  public final String toString() {
    return ValueFormatter.appendIntAndString(new StringBuilder("NotifyTask[packageName:").append(packageName).append(", id:"), notificationId, ", tag:null]");
  }
}
