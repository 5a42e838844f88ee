/*
 * Runs one API call per callWebServices invocation. It chooses a base URL, gets a freshly built
 * Api from RetrofitClient and maps the ServiceMethods value to an Api method, pulling arguments
 * from the parameter map by NKeys keys. The request runs on the io scheduler and its result comes
 * back on the main thread, where the body or error text is packed into a ResponseDO and handed to
 * the ResponseListner from onComplete or onError. A single DProgressbar dialog, made in the
 * constructor, is shown before each request and dismissed when a response or error arrives.
 */
package com.quanetor.livetv.webservices;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;

import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.ChangePassRequest;
import com.quanetor.livetv.bean.DeleteUserRequest;
import com.quanetor.livetv.bean.FeedbackRequestModel;
import com.quanetor.livetv.bean.LoginRequestModel;
import com.quanetor.livetv.bean.ProfileRequest;
import com.quanetor.livetv.bean.SendOTPRequest;
import com.quanetor.livetv.bean.SignupRequestModel;
import com.quanetor.livetv.bean.VerifyOTPRequest;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.PreferenceUtils;

import java.io.IOException;
import java.util.HashMap;

import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class NetworkRequest {

    /**
     * Called with the ResponseDO for each request that reaches the network, either from onComplete
     * or from onError.
     */
    public ResponseListner responseListner;
    public Context context;
    private DProgressbar loaderUtils;
    private PreferenceUtils utils;

    /**
     * The Context must be able to host a Dialog, because the loader dialog is built here right
     * away.
     */
    public NetworkRequest(Context context, ResponseListner responseListner) {
        this.context = context;
        this.responseListner = responseListner;
        utils = new PreferenceUtils(context);
        initLoader(context);
    }

    private void initLoader(Context context) {
        loaderUtils = new DProgressbar(context);
    }

    /**
     * Overload that always shows the loading dialog.
     */
    public void callWebServices(ServiceMethods whichMethod, HashMap<String, Object> parameters) {
        callWebServices(whichMethod, parameters, true);
    }

    /**
     * Request bodies are read from the map under Feedback, Login, Signup, ProfileUpdate,
     * ChangePass, USER_ID, OTP or Verify_OTP and cast to their request type. A different object
     * under one of those keys fails with ClassCastException.
     */
    public void callWebServices(final ServiceMethods serviceMethods, HashMap<String, Object> parameters, boolean showLdr) {
        final ResponseDO responseDO = new ResponseDO();
        responseDO.setServiceMethods(serviceMethods);
        // getOrDefault returns "" when PageName is absent, so the endpoint is recorded as empty
        // rather than as the text "null".
        responseDO.setApiEndPoint(String.valueOf(parameters.getOrDefault(NKeys.PageName, "")));
        // Only the secret key, the left menu and page names starting with "home" skip the
        // connectivity check. Any other call shows the network error dialog and returns without
        // the listener being called.
        if (serviceMethods != ServiceMethods.WS_SECRETKEY && serviceMethods != ServiceMethods.WS_LEFT_MENU && !String.valueOf(parameters.getOrDefault(NKeys.PageName, "")).startsWith("home")) {
            if (!NetworkUtils.isNetworkConnectionAvailable(this.context)) {
                Common.errorDialog(this.context, this.context.getResources().getString(R.string.network_error));
                return;
            }
        }
        // Only the stored value "hi" selects the Hindi host below; any other value, including the
        // "" default, selects the English one.
        String language = utils.getStringFromPreference(PreferenceUtils.LANGUAGE_SELECTED, "");

        // String.valueOf turns a missing BASEURL entry into the text "null", not ""; only an
        // explicit "" value triggers the default host below.
        String baseURL = String.valueOf(parameters.get(NKeys.BASEURL));

        if (baseURL.startsWith("http://")) {
            return;
        }
        if (showLdr) {
            loaderUtils.show();
        }
        // The account and feedback methods listed here always use the language default host and
        // ignore BASEURL. Other methods use the default host only when BASEURL is "".
        if (serviceMethods == ServiceMethods.WS_FEEDBACK ||
                serviceMethods == ServiceMethods.WS_LOGINWITHEMAIL ||
                serviceMethods == ServiceMethods.WS_LOGINWITHSOCIAL ||
                serviceMethods == ServiceMethods.WS_SIGNUPWITHEMAIL ||
                serviceMethods == ServiceMethods.WS_SIGNUPWITHSOCIAL ||
                serviceMethods == ServiceMethods.WS_PROFILEUPDATE ||
                serviceMethods == ServiceMethods.WS_CHANGEPASS ||
                serviceMethods == ServiceMethods.WS_DELETEACCOUNT ||
                serviceMethods == ServiceMethods.WS_SENDOTP ||
                serviceMethods == ServiceMethods.WS_VERIFYOTP ||
                String.valueOf(parameters.get(NKeys.BASEURL)).equalsIgnoreCase("")) {


            baseURL = language.equalsIgnoreCase("hi") ? "https://fapi-hi.newsapp.example/v1/hi/ge87g6d3dDi/" : "https://fapi-eng.newsapp.example/v1/en/ge87g6d3dDi/";

        }
        Common.showLog("BaseURL===" + baseURL);
        Observable<Response<ResponseBody>> observable = null;
        // Retrofit is rebuilt for every call with this base URL, so requests to different hosts
        // need no reset between them.
        Api myApi = RetrofitClient.getInstance(baseURL).getMyApi();
        switch (serviceMethods) {
            case WS_LEFT_MENU:
                observable = myApi.getLeftMenu();
                break;

            case WS_TOP_HEADER:
                observable = myApi.getTopHeader();
                break;

            case WS_HOME:
                observable = myApi.getHomeData(String.valueOf(parameters.get(NKeys.PageName)), String.valueOf(parameters.get(NKeys.PageNo)));
                break;

            case WS_CONFIG:
                break;

            case WS_AUTHOR_DETAILS:
            case WS_LIVEBLOG:
            case WS_NEWS_DETAILS:
                // The author, live blog and news detail calls share one request whose address is
                // the base URL followed by Id; for example, an Id of "story-1" gives baseURL +
                // "story-1".
                observable = myApi.getNewsDetails(baseURL + (String.valueOf(parameters.get(NKeys.Id))));
                break;
            case WS_LIVETV:
                // Live TV always uses the fixed "livetv" path under the chosen base URL.
                observable = myApi.getLiveTv(baseURL + "livetv");
                break;
            case WS_SEARCH:
                // Missing Keyword or PageNo entries reach the query as the literal text "null".
                observable = myApi.getSearchData(String.valueOf(parameters.get(NKeys.Keyword)), String.valueOf(parameters.get(NKeys.PageNo)));
                break;
            case WS_FEEDBACK:
                FeedbackRequestModel feedRequestModel = (FeedbackRequestModel) parameters.get(NKeys.Feedback);
                observable = myApi.userFeedback(feedRequestModel);
                break;
            case WS_LOGINWITHEMAIL:
                LoginRequestModel loginwithemailRequestModel = (LoginRequestModel) parameters.get(NKeys.Login);
                observable = myApi.loginwithEmailPass(loginwithemailRequestModel);
                break;

            case WS_LOGINWITHSOCIAL:
                LoginRequestModel loginwithsocialRequestModel = (LoginRequestModel) parameters.get(NKeys.Login);
                observable = myApi.getLoginwithSocial(loginwithsocialRequestModel);
                break;

            case WS_SIGNUPWITHEMAIL:
                SignupRequestModel signUPWithEmailRequestModel = (SignupRequestModel) parameters.get(NKeys.Signup);
                observable = myApi.signupwithEmailPass(signUPWithEmailRequestModel);
                break;

            case WS_SIGNUPWITHSOCIAL:
                SignupRequestModel signUPWithSocialRequestModel = (SignupRequestModel) parameters.get(NKeys.Signup);
                observable = myApi.getSignupwithSocial(signUPWithSocialRequestModel);
                break;
            case WS_PROFILEUPDATE:
                ProfileRequest profileUpdateRequestModel = (ProfileRequest) parameters.get(NKeys.ProfileUpdate);
                observable = myApi.updateProfile(profileUpdateRequestModel);
                break;
            case WS_CHANGEPASS:
                ChangePassRequest changePassRequestModel = (ChangePassRequest) parameters.get(NKeys.ChangePass);
                observable = myApi.changePass(changePassRequestModel);
                break;
            case WS_DELETEACCOUNT:
                DeleteUserRequest deleteUserRequestModel = (DeleteUserRequest) parameters.get(NKeys.USER_ID);
                observable = myApi.deleteAccount(deleteUserRequestModel);
                break;


            case WS_SENDOTP:
                SendOTPRequest sendotpRequestModel = (SendOTPRequest) parameters.get(NKeys.OTP);
                observable = myApi.send_otp(sendotpRequestModel);
                break;

            case WS_VERIFYOTP:
                VerifyOTPRequest verifyOTPRequestModel = (VerifyOTPRequest) parameters.get(NKeys.Verify_OTP);
                observable = myApi.verify_otp(verifyOTPRequestModel);
                break;
            case WS_SECRETKEY:
                observable = myApi.getSecretKey();
                break;
        }

        // The request runs on the io scheduler, while every callback runs on the main thread. That
        // lets the callbacks dismiss the Dialog and lets the listener update views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ResponseBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e("onSubscribe", "onSubscribe" + d.isDisposed());
                    }

                    @Override
                    public void onNext(Response<ResponseBody> response) {
                        Log.e("APIENDPOINT", response.toString());
                        Log.e("APIENDPOINT", "" + response.raw().code());
                        // The loader is dismissed before the body is read, so it closes even if
                        // reading or parsing fails.
                        try {
                            if (loaderUtils != null)
                                loaderUtils.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Retrofit fills body() only for successful responses; error statuses
                            // carry errorBody() instead and take the else branch.
                            if (response.body() != null) {
                                String data = response.body().string();
                                Common.showLog("RESPO==" + data);
                                Log.i("TAG", "RESPO==" + data);
                                responseDO.setError(false);

                                // getData fills response, total pages, section type and base URL
                                // first; the checks below may then replace response with the whole
                                // raw text.
                                getData(responseDO,data);
                                // For these methods the listener gets the full JSON text rather
                                // than only its "data" field, so top-level status fields stay
                                // readable.
                                if (ServiceMethods.WS_FEEDBACK == serviceMethods || ServiceMethods.WS_DELETEACCOUNT == serviceMethods || ServiceMethods.WS_CHANGEPASS == serviceMethods || ServiceMethods.WS_PROFILEUPDATE == serviceMethods || serviceMethods == ServiceMethods.WS_SENDOTP) {
                                    responseDO.setResponse(data);
                                }
                                // Any parameter value equal to "tv-schedule/", under any key, also
                                // makes the listener get the raw text.
                                if (!parameters.isEmpty() && parameters.containsValue("tv-schedule/")) {
                                    responseDO.setResponse(data);
                                }
                                responseDO.setCode(response.raw().code());
                            } else {
                                if (response.errorBody() != null) {
                                    responseDO.setError(true);
                                    responseDO.setErrorCode(response.raw().code());
                                    // The error body can be read only once. The content type is
                                    // taken from the same object's header without reading it
                                    // again.
                                    String errorData = response.errorBody().string();
                                    MediaType errorType = response.errorBody().contentType();
                                    String errorFallback = errorType != null ? errorType.toString() : "";
                                    try {
                                        JSONObject obj = new JSONObject(errorData);
                                        // For example, an error body {"status_massage":"Invalid
                                        // OTP"} gives the response "Invalid OTP". JSON without
                                        // that key, or non-JSON text, falls back to the content
                                        // type text, or "" when there is none.
                                        responseDO.setResponse(obj.optString("status_massage", errorFallback));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        responseDO.setResponse(errorFallback);
                                    }
                                }
                            }
                        } catch (IOException e) {
                            // An IOException here leaves responseDO only partly filled, and
                            // onComplete still delivers it.
                            e.printStackTrace();
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        // Transport failures such as timeouts or no route arrive here instead of
                        // onNext. The listener gets the error flag and an empty response, with no
                        // HTTP code set.
                        if (loaderUtils != null)
                            loaderUtils.dismiss();
                        Log.e("onError", "onError" + e.getMessage() + "===" + responseDO.getServiceMethods());
                        responseDO.setError(true);
                        responseDO.setResponse("");
                        responseListner.onResponseReceived(responseDO);
                    }

                    @Override
                    public void onComplete() {
                        Log.e("onComplete", "onComplete");
                        // Retrofit's Observable emits one Response and then completes, so this
                        // delivers what onNext stored for both the success and the HTTP-error
                        // branches.
                        responseListner.onResponseReceived(responseDO);
                    }
                });
    }

    //method to read the common data, total_pages, section_type and api_base_url of a response
    private void getData(ResponseDO responseDO, String data) {
        // For example, {"data":{"a":1},"total_pages":5} yields the data object's JSON text,
        // totalPages 5, and "" for section type and base URL. Text that is not a JSON object
        // throws, and the whole string becomes the response.
        try {
            JSONObject obj = new JSONObject(data);
            if (obj.has("data")) {
                responseDO.setResponse(obj.optString("data", ""));
            } else {
                responseDO.setResponse(data);
            }
            responseDO.setTotalPages(obj.optInt("total_pages", 0));
            responseDO.setSection_type(obj.optString("section_type", ""));
            responseDO.setApi_base_url(obj.optString("api_base_url", ""));

        } catch (JSONException e) {
            e.printStackTrace();
            responseDO.setResponse(data);
        }
    }

    /**
     * Loading dialog with no title, a transparent window background and the dialog_api_loading
     * layout. It is not cancelable, so back presses and outside taps leave it open and only
     * dismiss() closes it.
     */
    public static class DProgressbar {

        public Dialog progressDialog;

        public DProgressbar(Context ctx) {
            progressDialog = new Dialog(ctx);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.dialog_api_loading);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            progressDialog.setCancelable(false);
        }

        /**
         * Exceptions from dismiss are printed rather than thrown, so a response arriving after the
         * dialog's window is gone does not break the callback.
         */
        public void dismiss() {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void show() {
            progressDialog.show();
        }
    }

}
