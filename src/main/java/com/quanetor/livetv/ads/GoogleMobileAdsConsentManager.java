package com.quanetor.livetv.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import m7.jd0;
import m7.l70;
import m7.ld_2;
import m7.lo1;
import m7.v22;

import t5.m_2;
import t5.n_2;

import u9.c_2;
import u9.e_2;
import u9.f_2;

import w7.a_2;
import w7.k_2;
import w7.o1_2;
import w7.o_2;
import w7.p1_2;
import w7.s0_2;
import w7.t_2;
import w7.v1_2;
import w7.v_2;
import w7.x1_2;

/**
 * Holds one consent-information object per process; every public method reads or updates it, so
 * create it only through getInstance.
 */
public class GoogleMobileAdsConsentManager {

    // Test device ID for debugging consent
    private static final String TEST_DEVICE_HASHED_ID = "YOUR_TEST_DEVICE_HASHED_ID";

    // Singleton instance
    private static GoogleMobileAdsConsentManager instance;

    private final c_2 consentInformation;

    // Private constructor to create ConsentInformation instance
    private GoogleMobileAdsConsentManager(Context context) {
        // Built once from the context given to the first getInstance call; contexts passed later
        // are ignored.
        consentInformation = a_2.a(context).b();
    }

    // Interface to notify listeners when consent gathering is complete
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(f_2 error);
    }

    // Initiates the process to gather user consent information
    public void gatherConsent(
            Activity activity,
            OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {

        // Debug settings for testing purposes
        u9.a_2.a_3 debugSettingsBuilder = new u9.a_2.a_3(activity);
        debugSettingsBuilder.a.add(TEST_DEVICE_HASHED_ID);
        u9.a_2 debugSettings = debugSettingsBuilder.a();

        // Create parameters for consent request
        e_2.a_2 paramsBuilder = new e_2.a_2();
        paramsBuilder.a = debugSettings;
        e_2 params = new e_2(paramsBuilder);

        // Request consent information update
        p1_2 consentInfo = (p1_2) consentInformation;
        // f is set while holding the lock on d, so code that locks the same object sees the change
        // before the request runs.
        synchronized (consentInfo.d) {
            consentInfo.f = true;
        }
        // Kept so the retry in showPrivacyOptionsForm sends the same parameters, debug settings
        // included.
        consentInfo.h = params;
        x1_2 loader = consentInfo.b;
        v1_2 request = new v1_2(
                loader,
                activity,
                params,
                () -> requestConsentIfNeeded(activity, onConsentGatheringCompleteListener),
                error -> dispatchConsentResult(onConsentGatheringCompleteListener, error));
        // The request runs on the loader's executor, so this method returns before either callback
        // fires. On success the form step follows; on failure the listener gets the error and no
        // form is loaded.
        loader.c.execute(request);
    }

    // Private method to dispatch consent gathering result
    private static void dispatchConsentResult(
            OnConsentGatheringCompleteListener listener, f_2 error) {
        listener.consentGatheringComplete(error);
    }

    private static void dispatchConsentResultDirect(
            OnConsentGatheringCompleteListener listener, f_2 error) {
        listener.consentGatheringComplete(error);
    }

    // Method to request consent if needed
    private static void requestConsentIfNeeded(
            Activity activity, OnConsentGatheringCompleteListener listener) {

        // The no-form path and both form outcomes all end in this callback, so the listener is
        // notified from one place.
        u9.b_2.a_2 formCallback = error -> dispatchConsentResultDirect(listener, error);

        // Same call chain that canRequestAds relies on. When it passes, the listener gets a null
        // error and no form is loaded.
        if (a_2.a(activity).b().a()) {
            formCallback.a(null);
        } else {
            t_2 formManager = a_2.a(activity).c();
            s0_2.a();
            lo1 loadSuccessListener = new lo1(activity, formCallback);
            v22 loadFailureListener = new v22(formCallback);
            s0_2.a();
            v_2 form = (v_2) formManager.c.get();
            // An empty form slot goes to the failure listener as an error with code 3 instead of
            // being thrown.
            if (form == null) {
                loadFailureListener.b(new o1_2(3, "No available form can be built.").a());
            } else {
                ((o_2) ((k_2) formManager.a.zza_5()).a(form).zzb().b.zza_5())
                        .b(loadSuccessListener, loadFailureListener);
            }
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
        return ((p1_2) consentInformation).a();
    }

    // Checks if privacy options are required
    public boolean isPrivacyOptionsRequired() {
        return ((p1_2) consentInformation).b() == 3;
    }

    // Method to gather consent if necessary
    public static void gatherConsentIfNeeded(
            Activity activity, OnConsentGatheringCompleteListener listener) {
        requestConsentIfNeeded(activity, listener);
    }

    // Static methods for notifying consent listeners
    public static void notifyConsentListener(
            OnConsentGatheringCompleteListener listener, f_2 error) {
        dispatchConsentResult(listener, error);
    }

    public static void notifyConsentListenerDirect(
            OnConsentGatheringCompleteListener listener, f_2 error) {
        dispatchConsentResultDirect(listener, error);
    }

    // Method to show privacy options form
    public void showPrivacyOptionsForm(
            Activity activity, u9.b_2.a_2 dismissListener) {

        t_2 formManager = a_2.a(activity).c();
        s0_2.a();
        p1_2 consentInfo = a_2.a(activity).b();
        Handler handler;
        Runnable runnable;
        if (consentInfo == null) {
            handler = s0_2.a;
            runnable = new jd0(dismissListener, 1);
        } else {
            // With no cached form and a status other than 2, the dismiss listener is posted first.
            // A new consent-info request may then start in the background.
            if (consentInfo.c.c.get() == null && consentInfo.b() != 2) {
                s0_2.a.post(new m_2(dismissListener, 5));
                // No form available yet: retry the consent info request if possible
                if (consentInfo.d()) {
                    boolean retryInProgress;
                    synchronized (consentInfo.e) {
                        retryInProgress = consentInfo.g;
                    }
                    // Only one retry runs at a time. The flag read under the lock on e decides
                    // whether a new request starts.
                    if (!retryInProgress) {
                        consentInfo.c(true);
                        x1_2 loader = consentInfo.b;
                        e_2 params = consentInfo.h;
                        ld_2 retrySuccessListener = new ld_2(consentInfo);
                        l70 retryFailureListener = new l70(consentInfo);
                        v1_2 request = new v1_2(loader, activity, params,
                                retrySuccessListener, retryFailureListener);
                        loader.c.execute(request);
                        return;
                    }
                }
                // Reached when no update was called yet or a retry is already running. Nothing is
                // requested again; the state is only logged.
                boolean updateCalled = consentInfo.d();
                boolean retryInProgress;
                synchronized (consentInfo.e) {
                    retryInProgress = consentInfo.g;
                }
                Log.w("UserMessagingPlatform",
                        "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + updateCalled
                        + ", retryRequestIsInProgress=" + retryInProgress);
                return;
            }
            if (consentInfo.b() == 2) {
                handler = s0_2.a;
                runnable = new n_2(dismissListener, 2);
            } else {
                // After a cached form is shown, formManager.a() is queued on the b executor rather
                // than run inline.
                u9.b_2 consentForm = (u9.b_2) formManager.d.get();
                if (consentForm != null) {
                    consentForm.a(activity, dismissListener);
                    formManager.b.execute(() -> formManager.a());
                    return;
                }
                handler = s0_2.a;
                runnable = new v6.o_2(dismissListener, 1);
            }
        }
        // Every path that reaches here notifies the dismiss listener by posting to the s0_2.a
        // handler, never by calling it directly.
        handler.post(runnable);
    }
}
