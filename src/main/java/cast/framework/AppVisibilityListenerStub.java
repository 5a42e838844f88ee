/*
 * Dispatches incoming binder transactions for the visibility-listener interface by numeric code
 * and fans visibility changes out to the callback set of the CallbackHolder subclass. Code 1
 * returns the holder wrapped as an object wrapper. Codes 2 and 3 call onShown or onHidden on every
 * registered callback, and code 4 replies with a fixed integer. The concrete instance must be a
 * CallbackHolder, or codes 1 to 3 throw a ClassCastException.
 */
package cast.framework;

import android.os.Parcel;

import java.util.Iterator;
import java.util.Set;

import app.async.CallbackHolder;
import app.async.InterfaceStub;
import app.async.ParcelUtils;
import app.async.VisibilityCallback;
import com.google.android.gms.dynamic.ObjectWrapper;

public abstract class AppVisibilityListenerStub extends InterfaceStub implements AppVisibilityListener {
    public AppVisibilityListenerStub() {
        super("com.google.android.gms.cast.framework.IAppVisibilityListener");
    }

    @Override
    public final boolean onTransactInternal(int code, Parcel data, Parcel reply) {
        Iterator<VisibilityCallback> iterator;
        VisibilityCallback callback;
        switch (code) {
        case 1:
            CallbackHolder holder = (CallbackHolder) this;
            com.google.android.gms.dynamic.IObjectWrapper wrapper = ObjectWrapper.wrap(holder);
            reply.writeNoException();
            ParcelUtils.writeStrongInterface(reply, wrapper);
            return true;
        case 2:
            iterator = ((Set<VisibilityCallback>) ((CallbackHolder) this).callbacks).iterator();

            while (iterator.hasNext()) {
                callback = iterator.next();
                callback.onShown();
            }

            reply.writeNoException();
            return true;
        case 3:
            iterator = ((Set<VisibilityCallback>) ((CallbackHolder) this).callbacks).iterator();

            while (iterator.hasNext()) {
                callback = iterator.next();
                callback.onHidden();
            }

            reply.writeNoException();
            return true;
        case 4:
            reply.writeNoException();
            reply.writeInt(12451000);
            return true;
        // Returning false reports the code as not handled by this stub.
        default:
            return false;
        }
    }
}
