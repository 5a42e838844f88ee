// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: IOfflineUtilsCreator binder
// interface); only what app.ads.internal.AdsServiceAdapter uses.
package adscore;

import android.os.IInterface;

public interface OfflineUtilsCreator extends IInterface {
}
