// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: IOfflineUtilsCreator proxy); only what
// app.ads.internal.AdsServiceAdapter uses.
package adscore;

import android.os.IBinder;

public final class OfflineUtilsCreatorProxy implements OfflineUtilsCreator {
    private final IBinder remote;

    public OfflineUtilsCreatorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
