// Compile stand-in for an opaque SDK internal (play-services-basement, shrunk: reads an object wrapper from a
// binder reply); only what cast.framework.DiscoveryManagerProxy uses.
package client;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class WrapperReader {
    public static IObjectWrapper fromReply(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
