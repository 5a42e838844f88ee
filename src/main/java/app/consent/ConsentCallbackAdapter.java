/*
 * Adapts the consent form's dismissal callback to the consent-gathering listener given at
 * construction. On dismissal, that listener and the form error are handed to
 * GoogleMobileAdsConsentManager.notifyConsentListenerDirect.
 */
package app.consent;

import com.quanetor.livetv.ads.GoogleMobileAdsConsentManager;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentCallbackAdapter implements ConsentForm.OnConsentFormDismissedListener {

    public final GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener;

    public ConsentCallbackAdapter(GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConsentFormDismissed(FormError consentError) {
        GoogleMobileAdsConsentManager.notifyConsentListenerDirect(listener, consentError);
    }
}
