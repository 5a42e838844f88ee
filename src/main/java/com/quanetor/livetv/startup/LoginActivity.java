/*
 * Drives a single screen that either signs a user in or registers a new account, chosen by the
 * boolean "isLogin" intent extra, through email and password, Google Sign-In, Facebook login, or a
 * mobile number confirmed by a one-time code. Each path builds a request bean and sends it through
 * NetworkRequest with this activity as the listener, so every server reply comes back to
 * onResponseReceived. The Google and Facebook paths first come back through onActivityResult:
 * request code 2 is Google's, and every other code goes to the Facebook callback manager that
 * facebookLogin sets up. A successful login or sign-up reply is saved to preferences and opens
 * MainActivity. A reply to the send-code request instead unlocks the code field and starts a
 * one-minute countdown.
 */
package com.quanetor.livetv.startup;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.LoginRequestModel;
import com.quanetor.livetv.bean.LoginResponseModel;
import com.quanetor.livetv.bean.SendOTPRequest;
import com.quanetor.livetv.bean.SignupRequestModel;
import com.quanetor.livetv.bean.VerifyOTPRequest;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.screens.MainActivity;
import com.quanetor.livetv.webservices.NetworkRequest;
import com.quanetor.livetv.webservices.ResponseDO;
import com.quanetor.livetv.webservices.ResponseListner;
import com.quanetor.livetv.webservices.ServiceMethods;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResponseListner so that every NetworkRequest built here with "this, this" reports its
 * result to onResponseReceived on this instance.
 */
public class LoginActivity extends AppCompatActivity implements ResponseListner {

    @BindView(R.id.signin_google_txt)
    public TextView signin_google_txt;

    @BindView(R.id.signin_fb_txt)
    public TextView signin_fb_txt;

    @BindView(R.id.login_txt)
    public TextView login_txt;

    @BindView(R.id.already_login_txt)
    public TextView already_login_txt;
    @BindView(R.id.already_signup_txt)
    public TextView already_signup_txt;

    @BindView(R.id.title_tv)
    public TextView title_tv;

    /**
     * The email and password fields are read only by the login_ll and login_txt click cases, and
     * their values are trimmed before checks.
     */
    @BindView(R.id.email_edt)
    public EditText email_edt;

    @BindView(R.id.password_edt)
    public EditText password_edt;

    @BindView(R.id.email_rb)
    public RadioButton email_rb;

    @BindView(R.id.mobile_rb)
    public RadioButton mobile_rb;

    /**
     * Editing the mobile number resets the code flow through the TextWatcher set up in onCreate,
     * so a code can only be checked against the number it was sent to.
     */
    @BindView(R.id.mobile_edt)
    public EditText mobile_edt;

    @BindView(R.id.otp_edt)
    public EditText otp_edt;

    /**
     * Its label text is also the code flow's state: it shows otp_txt before a code is sent and
     * verify_otp after, and the otp_ll click compares against that text to choose send or verify.
     */
    @BindView(R.id.send_otp_txt)
    public TextView send_otp_txt;

    @BindView(R.id.resend_txt)
    public TextView resend_txt;

    @BindView(R.id.time_txt)
    public TextView time_txt;

    @BindView(R.id.terms_cond_txt)
    public TextView terms_cond_txt;

    @BindView(R.id.fb_social_ll)
    public LinearLayout fbSocialLl;

    @BindView(R.id.social_ll)
    public LinearLayout socialLl;

    @BindView(R.id.or_tv)
    public TextView or_tv;


    /**
     * Facebook read permission asked for alongside "public_profile"; the Graph request in
     * onSuccess also reads the "email" field.
     */
    private static final String EMAIL = "email";
    /**
     * Created in onCreate and used by signIn, and it is signed out again whenever the server
     * returns an error.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Set from the intent extra in onCreate, defaulting to true; it decides both the labels shown
     * and whether the email, Google and Facebook paths call the login method or the sign-up
     * method.
     */
    private boolean isLogin = true;
    private PreferenceUtils utils;
    /**
     * Created in facebookLogin, which onCreate calls, so onActivityResult can pass non-Google
     * result codes to it only after onCreate has run.
     */
    private CallbackManager callbackManager;
    private LoginManager loginManager;

    @BindView(R.id.email_option)
    public LinearLayout email_option;

    @BindView(R.id.mobile_option)
    public LinearLayout mobile_option;

    /**
     * Holds the latest countdown so that onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Countdown length in milliseconds (60000 ms is one minute); startTimer ticks once every 1000
     * ms within it.
     */
    private long TIMER_TIME = 60000;


    /**
     * Builds labelled lines from android.os.Build fields, in the order release, device, model,
     * product, brand, display and id, each as "LABEL value" followed by the separator passed in;
     * with "\n" it gives seven lines, each ending in a newline.
     */
    public static String getDeviceInfo(String newline){
        String device_info = "";
        device_info = "RELEASE "+ Build.VERSION.RELEASE + newline;
        device_info +="DEVICE "+ Build.DEVICE+ newline;
        device_info +="MODEL "+ Build.MODEL + newline;
        device_info +="PRODUCT "+ Build.PRODUCT + newline;
        device_info +="BRAND "+ Build.BRAND + newline;
        device_info +="DISPLAY "+ Build.DISPLAY + newline;
        device_info +="ID "+ Build.ID + newline;
        return device_info;
    }

    /**
     * Returns at once when no Facebook token is held. Otherwise it sends a Graph DELETE to
     * /me/permissions for the current token and calls LoginManager.logOut only in that request's
     * callback, so the local logout waits for the revoke call to finish.
     */
    private void logoutFb(){
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken == null){
            return;
        }

        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/",
                null, HttpMethod.DELETE, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse graphResponse) {
                // clears the current token, authentication token and profile, then express login
                LoginManager.getInstance().logOut();
            }
        }).executeAsync();
    }

    /**
     * Launches Google's account picker under request code 2, which onActivityResult checks for to
     * tell this result apart from Facebook's.
     */
    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, 2);
    }

    /**
     * Clears any earlier Facebook session first, then creates the login manager and callback
     * manager that the Facebook click case and onActivityResult rely on; the login itself starts
     * only when the Facebook button is clicked.
     */
    public void facebookLogin() {
        logoutFb();
        loginManager = LoginManager.getInstance();
        callbackManager = CallbackManager.Factory.create();
        FacebookCallback<LoginResult> loginCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                Common.showLog("---onCancel");
            }

            @Override
            public void onError(FacebookException exception) {
                // An error also drops any partial Facebook session, so the next try starts from no
                // token.
                Common.showLog("----onError: " + exception.getMessage());
                logoutFb();
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                // After a successful login it asks the Graph API for the user's profile; login or
                // sign-up continues only from this request's callback.
                GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // A null object, such as from a failed Graph request, ends the flow with
                        // no message.
                        if (object != null) {
                            try {
                                String name = object.getString("name");
                                // getString throws JSONException when the profile has no "email"
                                // field; the catch below then shows invalid_email and logs out of
                                // Facebook.
                                String email = object.getString("email");
                                String fbid = object.getString("id");
                                String pictureUrl = "";
                                // The picture is optional: optJSONObject returns null when the
                                // field is missing, and the URL then stays "" for sign-up.
                                JSONObject profilePicture = object.optJSONObject("picture");
                                if (profilePicture != null) {
                                    JSONObject data = profilePicture.getJSONObject("data");
                                    pictureUrl  = data.getString("url");
                                }
                                // Login sends only the Facebook id and email, while sign-up also
                                // sends the name and picture URL.
                                if(isLogin){
                                    getLoginWithSocial(fbid, email);
                                } else {
                                    getSignupWithSocial(fbid, email, name, pictureUrl);
                                }
                            } catch (JSONException | NullPointerException e) {
                                e.printStackTrace();
                                Common.showToast(LoginActivity.this, getString(R.string.invalid_email));
                                logoutFb();
                            }
                        }

                    }
                });
                Bundle parameters = new Bundle();
                // Limits the /me response to these four fields, which are all the callback above
                // reads.
                parameters.putString("fields", "id, name, email,picture");
                request.setParameters(parameters);
                request.executeAsync();
            }
        };
        // registers the login callback under the login request code
        loginManager.registerCallback(callbackManager, loginCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 is the one signIn uses; every other code is handed to the Facebook
        // CallbackManager.
        if (requestCode == 2) {
            // reads the sign-in result delivered by the Google sign-in activity
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in fails or is cancelled; that case is
                // only logged and no request is sent.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Log.d("TAGtoken", "firebaseAuthWithGoogle:" + account.getId());
                if (isLogin) {
                    getLoginWithSocial(account.getId(), account.getEmail());
                } else {
                    String profilePic = "";
                    // getPhotoUrl can be null when the account has no photo, so sign-up then sends
                    // "" as the profile image.
                    if (account.getPhotoUrl() != null) {
                        profilePic = account.getPhotoUrl().toString();
                    }
                    getSignupWithSocial(account.getId(), account.getEmail(), account.getDisplayName(), profilePic);
                }
            } catch (ApiException e) {
                // Google sign in failed
                Common.showLog("Google sign in failed" + e.getMessage());
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @androidx.annotation.RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Common.setMode runs before super.onCreate and setContentView, so whatever it applies is
        // in place before the layout is inflated.
        Common.setMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Binds every @BindView field and the @OnClick and @OnCheckedChanged handlers; no bound
        // view may be touched before this line.
        ButterKnife.bind(this);
        utils = new PreferenceUtils(this);
        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        // Clears any cached Google account, so each signIn starts from the account picker instead
        // of reusing the last account.
        mGoogleSignInClient.signOut();

        // A missing extra counts as login mode. The branches below only swap labels, the analytics
        // screen name, and which of the two cross-links between login and sign-up is shown.
        isLogin = getIntent().getBooleanExtra("isLogin", true);
        if (isLogin) {
            App.getInstance().getmFirebaseAnalytics().setCurrentScreen(this, "Login Screen", "LoginActivity");
            title_tv.setText(getString(R.string.signin));
            login_txt.setText(getString(R.string.login_txt));
            signin_google_txt.setText(getString(R.string.signin_google));
            signin_fb_txt.setText(getString(R.string.signin_facebook));
            already_login_txt.setVisibility(View.VISIBLE);
            already_signup_txt.setVisibility(View.GONE);
        } else {
            App.getInstance().getmFirebaseAnalytics().setCurrentScreen(this, "Signup Screen", "SignupActivity");
            title_tv.setText(getString(R.string.signup_txt));
            login_txt.setText(getString(R.string.signup_txt));
            signin_google_txt.setText(getString(R.string.signup_google));
            signin_fb_txt.setText(getString(R.string.signup_facebook));
            already_login_txt.setVisibility(View.GONE);
            already_signup_txt.setVisibility(View.VISIBLE);
        }



        // Both social flags default to true, so a preference that was never saved shows the
        // button; the "or" divider is hidden only when both flags are false.
        if (!utils.getbooleanFromPreference(PreferenceUtils.GOOGLE_LOGIN, true)){
            socialLl.setVisibility(View.GONE);
        }
        if (!utils.getbooleanFromPreference(PreferenceUtils.FACEBOOK_LOGIN, true)){
            fbSocialLl.setVisibility(View.GONE);
        }
        if (!utils.getbooleanFromPreference(PreferenceUtils.GOOGLE_LOGIN, true) && !utils.getbooleanFromPreference(PreferenceUtils.FACEBOOK_LOGIN, true)){
            or_tv.setVisibility(View.GONE);
        }

        // Starting state of the code flow: the code field and resend link stay disabled until the
        // server confirms a code was sent.
        resend_txt.setEnabled(false);
        otp_edt.setEnabled(false);
        time_txt.setVisibility(View.GONE);

        mobile_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                send_otp_txt.setText(getResources().getString(R.string.otp_txt));
                otp_edt.setText("");
                otp_edt.setEnabled(false);
                resend_txt.setEnabled(false);
            }
        });
        // Must run in onCreate, because the Facebook click case and onActivityResult both use the
        // managers it creates.
        facebookLogin();
        BetterLinkMovementMethod linkMovementMethod = BetterLinkMovementMethod.linkifyHtml(terms_cond_txt);
        linkMovementMethod.setOnLinkClickListener(new BetterLinkMovementMethod.OnLinkClickListener() {
            @Override
            public boolean onClick(TextView textView, String url) {
                // Links in the terms text are relative paths: "privacy-policy/" (any letter case)
                // gets the terms_cond title, and any other path gets the disclaimer title; the
                // path is then opened under the app's base URL.
                String title = "";
                if (url.equalsIgnoreCase("privacy-policy/")){
                    title = getString(R.string.terms_cond);
                } else {
                    title = getString(R.string.disclaimer);
                }
                Common.lunchWebviewNativeActivity(LoginActivity.this, App.getInstance().getBASEURL(), url, title);
                return false;
            }
        });
    }

    @Override
    public void onResponseReceived(final ResponseDO responseDO) {
        Common.showLog("RESPONSE===" + responseDO.getResponse());
        // On success, the send-code method is handled on its own. Every other method used here,
        // meaning email or social login, email or social sign-up, and code verification, is read
        // as a LoginResponseModel.
        if (!responseDO.isError()) {
            if (responseDO.getServiceMethods() == ServiceMethods.WS_SENDOTP) {
                // While a code is pending, the number field is locked and the label switches to
                // verify_otp, so the next otp_ll click verifies instead of sending; resend stays
                // disabled until the timer ends.
                resend_txt.setEnabled(false);
                otp_edt.setEnabled(true);
                mobile_edt.setEnabled(false);
                send_otp_txt.setText(getResources().getString(R.string.verify_otp));
                time_txt.setVisibility(View.VISIBLE);
                startTimer();
                return;
            }
            Gson gson = new Gson();
            LoginResponseModel loginResponseModel = gson.fromJson(responseDO.getResponse(), LoginResponseModel.class);
            // Stores the raw reply plus user id, name, email and profile image; the id is stored
            // as text through String.valueOf.
            new PreferenceUtils(this).saveString(PreferenceUtils.LOGINDATA, responseDO.getResponse());
            new PreferenceUtils(this).saveString(PreferenceUtils.USERID, String.valueOf(loginResponseModel.getUserId()));
            new PreferenceUtils(this).saveString(PreferenceUtils.NAME, loginResponseModel.getFullName());
            new PreferenceUtils(this).saveString(PreferenceUtils.EMAIL, loginResponseModel.getEmail());
            new PreferenceUtils(this).saveString(PreferenceUtils.PROFILEIMG, loginResponseModel.getProfileImage());
            startActivity(new Intent(this, MainActivity.class));
            // finishAffinity closes this activity and every activity below it in the task, so
            // going back from MainActivity does not return to the login flow.
            finishAffinity();
        } else {
            // On any error, both social sessions are dropped and the server's reply text is shown
            // as the message, so the next social attempt starts with a fresh account choice.
            mGoogleSignInClient.signOut();
            Common.showToast(this, responseDO.getResponse());
            logoutFb();
        }
    }

    @OnClick({R.id.login_ll, R.id.login_txt, R.id.back_iv, R.id.already_login_txt, R.id.already_signup_txt, R.id.signin_google_txt, R.id.otp_ll, R.id.resend_txt, R.id.signin_fb_txt, R.id.fb_social_ll, R.id.social_ll})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.login_ll:
            case R.id.login_txt:
                // Empty fields and an invalid email show the same invalid_email message. Both
                // strings are trimmed, so spaces around the password are removed before it is
                // encoded.
                String email = email_edt.getText().toString().trim();
                String password = password_edt.getText().toString().trim();
                if (email.equalsIgnoreCase("") ||
                        password.equalsIgnoreCase("")) {
                    Common.showToast(this, getString(R.string.invalid_email));
                    return;
                }
                if (!Common.isValidEmail(email)) {
                    Common.showToast(this, getString(R.string.invalid_email));
                    return;
                }
                if(isLogin){
                    // Both branches make the same call, and on API levels below O (26) neither
                    // runs. The helpers need O because they use java.util.Base64.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        getLoginWithEmail(email, password);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        getLoginWithEmail(email, password);
                    }

                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        getSignupWithEmail(email, password);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        getSignupWithEmail(email, password);
                    }

                }
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.fb_social_ll:
            case R.id.signin_fb_txt: {
                // starts the Facebook login activity asking for read permissions
                loginManager.logInWithReadPermissions(this, Arrays.asList(EMAIL, "public_profile"));
                break;
            }
            case R.id.social_ll:
            case R.id.signin_google_txt:
                signIn();
                break;
            case R.id.already_login_txt:
                // This link is visible only in login mode and passes false; the link below is
                // visible only in sign-up mode and passes true.
                Common.lunchLoginScreen(this, false);
                break;
            case R.id.already_signup_txt:
                Common.lunchLoginScreen(this, true);
                break;
            case R.id.resend_txt:
                // A number must be at least 10 characters after trimming; for example, "987654321"
                // (9 characters) is rejected.
                if (mobile_edt.getText().toString().trim().equalsIgnoreCase("") ||
                        mobile_edt.getText().toString().trim().length() <= 9) {
                    Common.showToast(this, getString(R.string.invalid_mobile));
                    return;
                }
                sendOtp();
                break;
            case R.id.otp_ll:
                // The label text decides the action: otp_txt means no code has been sent yet, and
                // any other label (verify_otp once a send succeeds) means the typed code should be
                // verified.
                if(send_otp_txt.getText().toString().equalsIgnoreCase(getString(R.string.otp_txt))){
                    if (mobile_edt.getText().toString().trim().equalsIgnoreCase("") ||
                            mobile_edt.getText().toString().trim().length() <= 9) {
                        Common.showToast(this, getString(R.string.invalid_mobile));
                        return;
                    }
                    sendOtp();
                } else {
                    // A code must be at least 4 characters after trimming, so "123" is rejected
                    // and "1234" is accepted.
                    if (otp_edt.getText().toString().trim().equalsIgnoreCase("") ||
                            otp_edt.getText().toString().trim().length() <= 3) {
                        Common.showToast(this, getString(R.string.invalid_otp));
                        return;
                    }
                    verifyOtp();
                }
                break;
        }
    }

    @androidx.annotation.RequiresApi(api = Build.VERSION_CODES.O)
    private void getLoginWithEmail(String mEmail, String mPassword) {
        LoginRequestModel loginRequestModel = new LoginRequestModel();
        loginRequestModel.setEmail(mEmail);
        loginRequestModel.setPassword(Base64.getEncoder().encodeToString(mPassword.getBytes(StandardCharsets.UTF_8)));
        loginRequestModel.setSignupType("1");
        HashMap<String, Object> params = new HashMap<>();
        params.put("base_url", "");
        params.put("login", loginRequestModel);
        new NetworkRequest(this, this).callWebServices(ServiceMethods.WS_LOGINWITHEMAIL, params, true);
    }

    /**
     * Social login sends the provider's account id as the device account id along with the email,
     * and no password.
     */
    private void getLoginWithSocial(String accountId, String email) {
        LoginRequestModel loginRequestModel = new LoginRequestModel();
        loginRequestModel.setEmail(email);
        loginRequestModel.setDeviceAccountId(accountId);
        loginRequestModel.setSignupType("2");
        HashMap<String, Object> params = new HashMap<>();
        params.put("base_url", "");
        params.put("login", loginRequestModel);
        new NetworkRequest(this, this).callWebServices(ServiceMethods.WS_LOGINWITHSOCIAL, params, true);
    }

    @androidx.annotation.RequiresApi(api = Build.VERSION_CODES.O)
    private void getSignupWithEmail(String mEmail, String mPassword) {
        SignupRequestModel signupRequestModel = new SignupRequestModel();
        signupRequestModel.setEmail(mEmail);
        signupRequestModel.setDeviceAccountId("");
        signupRequestModel.setSignupType("1");
        signupRequestModel.setDeviceModelNo(Build.MODEL);
        signupRequestModel.setDeviceName(Build.BRAND);

        signupRequestModel.setFullName("");
        signupRequestModel.setProfileImage("");
        signupRequestModel.setDeviceToken("");
        signupRequestModel.setPassword(Base64.getEncoder().encodeToString(mPassword.getBytes(StandardCharsets.UTF_8)));
        HashMap<String, Object> params = new HashMap<>();
        params.put("base_url", "");
        params.put("signup", signupRequestModel);
        new NetworkRequest(this, this).callWebServices(ServiceMethods.WS_SIGNUPWITHEMAIL, params, true);
    }

    /**
     * Called from both the Google and Facebook paths with the provider's account id, name and
     * picture URL; the picture may be "" when the provider has none.
     */
    private void getSignupWithSocial(String accountId, String email, String name, String profilePic) {
        SignupRequestModel signupRequestModel = new SignupRequestModel();
        signupRequestModel.setEmail(email);
        signupRequestModel.setDeviceAccountId(accountId);
        signupRequestModel.setSignupType("2");
        signupRequestModel.setDeviceModelNo(Build.MODEL);
        signupRequestModel.setDeviceName(Build.BRAND);
        signupRequestModel.setFullName(name);
        signupRequestModel.setProfileImage(profilePic);
        signupRequestModel.setDeviceToken("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("base_url", "");
        params.put("signup", signupRequestModel);
        new NetworkRequest(this, this).callWebServices(ServiceMethods.WS_SIGNUPWITHSOCIAL, params, true);
    }

    /**
     * Sends only the trimmed number. A successful reply switches the screen into verify mode in
     * onResponseReceived.
     */
    private void sendOtp() {
        SendOTPRequest sendOTPRequest = new SendOTPRequest();
        sendOTPRequest.setContactNumber(mobile_edt.getText().toString().trim());
        HashMap<String, Object> params = new HashMap<>();
        params.put("base_url", "");
        params.put("otp", sendOTPRequest);
        new NetworkRequest(this, this).callWebServices(ServiceMethods.WS_SENDOTP, params, true);
    }

    /**
     * Each tick shows the time left as mm:ss; for example, 45500 ms gives min = 45500 / 60000 % 60
     * = 0 and sec = 45500 / 1000 % 60 = 45, shown as "00:45".
     */
    private void startTimer(){
        countDownTimer = new CountDownTimer(TIMER_TIME, 1000) {
            @Override
            public void onTick(long millis) {
                NumberFormat f = new DecimalFormat("00");
                long min = (millis / (60 * 1000)) % 60;
                long sec = (millis / 1000) % 60;
                time_txt.setText(f.format(min) + ":" + f.format(sec));
            }

            @Override
            public void onFinish() {
                // When the minute runs out, resend and the number field are enabled again. The
                // label stays verify_otp until the number is edited.
                resend_txt.setEnabled(true);
                otp_edt.setEnabled(true);
                mobile_edt.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks and onFinish from updating this activity's views after it
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Sends the trimmed number and code together with the device model and brand; a successful
     * reply is handled like a login reply and opens MainActivity.
     */
    private void verifyOtp() {
        VerifyOTPRequest verifyOTPRequest = new VerifyOTPRequest();
        verifyOTPRequest.setContactNumber(mobile_edt.getText().toString().trim());
        verifyOTPRequest.setOtp(otp_edt.getText().toString().trim());
        verifyOTPRequest.setDeviceModelNo(Build.MODEL);
        verifyOTPRequest.setDeviceName(Build.BRAND);
        verifyOTPRequest.setDeviceToken("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("base_url", "");
        params.put("verify_otp", verifyOTPRequest);
        new NetworkRequest(this, this).callWebServices(ServiceMethods.WS_VERIFYOTP, params, true);
    }

    /**
     * Both radio buttons call this method, and each case acts only when its own button becomes
     * checked. The checked button restyles both tabs and shows its own input group, so the uncheck
     * events are ignored.
     */
    @OnCheckedChanged({R.id.email_rb, R.id.mobile_rb})
    public void onCheckedChange(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.mobile_rb:
                if (b) {
                    email_option.setVisibility(View.GONE);
                    mobile_option.setVisibility(View.VISIBLE);
                    email_rb.setTextColor(getResources().getColor(R.color.login_untab));
                    mobile_rb.setTextColor(getResources().getColor(R.color.white));
                    email_rb.setBackgroundColor(Color.TRANSPARENT);
                    mobile_rb.setBackgroundResource(R.drawable.ic_orange_rounded10);
                }
                break;
            case R.id.email_rb:
                if (b) {
                    email_option.setVisibility(View.VISIBLE);
                    mobile_option.setVisibility(View.GONE);
                    mobile_rb.setTextColor(getResources().getColor(R.color.login_untab));
                    email_rb.setTextColor(getResources().getColor(R.color.white));
                    mobile_rb.setBackgroundColor(Color.TRANSPARENT);
                    email_rb.setBackgroundResource(R.drawable.ic_orange_rounded10);
                }
                break;
        }
    }
}
