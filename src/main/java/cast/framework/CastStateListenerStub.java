/*
 * Wraps a CastStateListener so binder transactions can reach it by code. Code 1 returns the
 * listener wrapped as an object wrapper, and code 2 reads an int state and passes it to
 * onCastStateChanged. Code 3 replies with a fixed integer, and any other code returns false.
 */
package cast.framework;

import android.os.Parcel;

import app.async.InterfaceStub;
import app.async.ParcelUtils;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class CastStateListenerStub extends InterfaceStub implements ICastStateListener {
    public final CastStateListener listener;

    public CastStateListenerStub(final CastStateListener stateHolder) {
        super("com.google.android.gms.cast.framework.ICastStateListener");
        this.listener = stateHolder;
    }

    @Override
    public final boolean onTransactInternal(final int n, final Parcel parcel, final Parcel parcel2) {
        boolean b = true;
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    b = false;
                }
                else {
                    parcel2.writeNoException();
                    parcel2.writeInt(12451000);
                }
            }
            else {
                // The state is the only payload, and the parcel is checked for leftover data
                // before the listener is called.
                final int state = parcel.readInt();
                ParcelUtils.checkFullyRead(parcel);
                this.listener.onCastStateChanged(state);
                parcel2.writeNoException();
            }
        }
        else {
            // The wrapper holds the listener, not this stub.
            final CastStateListener holder = this.listener;
            final IObjectWrapper wrapper = ObjectWrapper.wrap(holder);
            parcel2.writeNoException();
            ParcelUtils.writeStrongInterface(parcel2, wrapper);
        }
        return b;
    }
}
