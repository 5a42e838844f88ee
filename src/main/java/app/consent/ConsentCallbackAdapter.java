package app.consent;

import com.quanetor.livetv.ads.GoogleMobileAdsConsentManager;

import consentsdk.ConsentFormError;
import consentsdk.ConsentFormLoader;

/**
 * Passes the form's completion error, which may be null, unchanged to the gathering listener
 * through the consent manager.
 */
public final class ConsentCallbackAdapter implements ConsentFormLoader.CompletionListener {

    public final GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener;

    public ConsentCallbackAdapter(GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConsentGathered(ConsentFormError consentError) {
        GoogleMobileAdsConsentManager.notifyConsentListenerDirect(listener, consentError);
    }
}
