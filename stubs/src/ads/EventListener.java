// Compile stand-in for an opaque SDK internal (shrunk Google Mobile Ads / Tink code under a renamed package,
// no public equivalent): a delegating listener called with its target object.
package ads;

import android.os.RemoteException;

public interface EventListener {
    void invoke(Object target) throws RemoteException;
}
