package app.consent;

import android.app.Activity;

import com.quanetor.livetv.ads.GoogleMobileAdsConsentManager;
import com.evvolin.livemidroll.evvolinPlayerManager.EvvolinStatusInit;
import com.evvolin.livemidroll.evvolinPlayerManager.EvvolinStyledAudioPlayerManager;

import com.google.android.ump.ConsentInformation;

/**
 * Each method casts target and argument to its own types, so an instance built for one callback
 * must never receive the other.
 */
public final class ConsentLoadBridge implements ConsentInformation.OnConsentInfoUpdateSuccessListener, EvvolinStatusInit.EvvolinLoadListener {

    /* The Activity for the consent callback, the player manager for the Evvolin callback. */
    public final Object target;

    /*
     * The consent listener for the consent callback, a Boolean for the Evvolin callback.
     * Untyped because one instance serves only one of the two callbacks.
     */
    public final Object argument;

    public ConsentLoadBridge(Object target, Object argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // Requires target to be an Activity and argument a consent gathering listener.
        GoogleMobileAdsConsentManager.gatherConsentIfNeeded(
                (Activity) target,
                (GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener) argument);
    }

    @Override
    public final void onEvvolinLoaded() {
        // Requires target to be a player manager and argument a Boolean.
        EvvolinStyledAudioPlayerManager.onConnectivityChangedAfterLoad(
                (EvvolinStyledAudioPlayerManager) target, (Boolean) argument);
    }
}
