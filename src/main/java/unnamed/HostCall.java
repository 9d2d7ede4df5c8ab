/*
 * One operation run against a host binder interface, returning its result.
 */
package unnamed;

import android.os.IInterface;

/** One call to an interface of the car host (the car library's RemoteCall). */
public interface HostCall {
    Object call(IInterface host);
}
