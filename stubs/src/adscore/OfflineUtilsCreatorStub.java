// Compile stand-in for an opaque SDK internal (play-services-ads, shrunk: IOfflineUtilsCreator stub); only what
// app.ads.internal.AdsServiceAdapter uses.
package adscore;

public final class OfflineUtilsCreatorStub {
    public static final int CODE = 0;
}
