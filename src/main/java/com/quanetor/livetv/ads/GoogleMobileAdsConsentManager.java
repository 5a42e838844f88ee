package com.quanetor.livetv.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Holds one consent-information object per process; every public method reads or updates it, so
 * create it only through getInstance.
 */
public class GoogleMobileAdsConsentManager {

    // Test device ID for debugging consent
    private static final String TEST_DEVICE_HASHED_ID = "YOUR_TEST_DEVICE_HASHED_ID";

    // Singleton instance
    private static GoogleMobileAdsConsentManager instance;

    private final ConsentInformation consentInformation;

    // Private constructor to create ConsentInformation instance
    private GoogleMobileAdsConsentManager(Context context) {
        // Built once from the context given to the first getInstance call; contexts passed later
        // are ignored.
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    // Interface to notify listeners when consent gathering is complete
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    // Initiates the process to gather user consent information
    public void gatherConsent(
            Activity activity,
            OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {

        // Debug settings for testing purposes
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .addTestDeviceHashedId(TEST_DEVICE_HASHED_ID)
                .build();

        // Create parameters for consent request
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        // Request consent information update. The callbacks arrive after this method returns. On
        // success the form step follows; on failure the listener gets the error and no form is
        // loaded.
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> requestConsentIfNeeded(activity, onConsentGatheringCompleteListener),
                error -> dispatchConsentResult(onConsentGatheringCompleteListener, error));
    }

    // Private method to dispatch consent gathering result
    private static void dispatchConsentResult(
            OnConsentGatheringCompleteListener listener, FormError error) {
        listener.consentGatheringComplete(error);
    }

    private static void dispatchConsentResultDirect(
            OnConsentGatheringCompleteListener listener, FormError error) {
        listener.consentGatheringComplete(error);
    }

    // Method to request consent if needed
    private static void requestConsentIfNeeded(
            Activity activity, OnConsentGatheringCompleteListener listener) {

        // The no-form path and both form outcomes all end in this callback, so the listener is
        // notified from one place.
        ConsentForm.OnConsentFormDismissedListener formCallback = error -> dispatchConsentResultDirect(listener, error);

        // When ads can already be requested, the listener gets a null error and no form is
        // loaded.
        if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
            formCallback.onConsentFormDismissed(null);
        } else {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formCallback);
        }
    }

    // Retrieves the singleton instance of consent manager
    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        // Created on the first call; later calls return the same instance whatever context they
        // pass.
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }
        return instance;
    }

    // Checks if ads can be requested
    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    // Checks if privacy options are required
    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    // Method to gather consent if necessary
    public static void gatherConsentIfNeeded(
            Activity activity, OnConsentGatheringCompleteListener listener) {
        requestConsentIfNeeded(activity, listener);
    }

    // Static methods for notifying consent listeners
    public static void notifyConsentListener(
            OnConsentGatheringCompleteListener listener, FormError error) {
        dispatchConsentResult(listener, error);
    }

    public static void notifyConsentListenerDirect(
            OnConsentGatheringCompleteListener listener, FormError error) {
        dispatchConsentResultDirect(listener, error);
    }

    // Method to show privacy options form
    public void showPrivacyOptionsForm(
            Activity activity, ConsentForm.OnConsentFormDismissedListener dismissListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, dismissListener);
    }
}
