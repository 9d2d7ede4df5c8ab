/*
 * Declares only the binder descriptor string and adds no methods of its own to IInterface.
 */
package unnamed;

/** The notification side channel of another app (a binder interface). */
public interface SideChannelService extends android.os.IInterface {
    String DESCRIPTOR = "android.support.v4.app.INotificationSideChannel";
}
