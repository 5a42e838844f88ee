/*
 * Serves session-provider transactions for one SessionProvider. Code 1 creates a session for the
 * given id and returns its wrapper, and code 2 reports availability as 1 or 0. Code 3 returns the
 * application id and code 4 replies with a fixed integer. Other codes return false.
 */
package cast.framework;

import android.os.Parcel;

import app.async.InterfaceStub;
import app.async.ParcelUtils;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class SessionProviderStub extends InterfaceStub {
    public final SessionProvider provider;

    public SessionProviderStub(final SessionProvider provider) {
        super("com.google.android.gms.cast.framework.ISessionProvider");
        this.provider = provider;
    }

    @Override
    public final boolean onTransactInternal(final int n, final Parcel parcel, final Parcel parcel2) {
        boolean b = true;
        if (n != 1) {
            int result;
            if (n != 2) {
                if (n == 3) {
                    final String applicationId = this.provider.applicationId;
                    parcel2.writeNoException();
                    parcel2.writeString(applicationId);
                    return b;
                }
                if (n != 4) {
                    return false;
                }
                parcel2.writeNoException();
                result = 12451000;
            } else {
                final boolean available = this.provider.isAvailable();
                result = available ? 1 : 0;
                parcel2.writeNoException();
                final int marker = ParcelUtils.initMarker;
            }
            // Codes 2 and 4 share this write, which puts either the availability flag or the fixed
            // integer after the no-exception header.
            parcel2.writeInt(result);
        } else {
            final String string = parcel.readString();
            ParcelUtils.checkFullyRead(parcel);
            final CastSession session = this.provider.createSession(string);
            // A null session is sent as a null wrapper instead of failing the transaction.
            final IObjectWrapper wrapper = session == null ? null : session.asWrapper();
            parcel2.writeNoException();
            ParcelUtils.writeStrongInterface(parcel2, wrapper);
        }
        return b;
    }
}
