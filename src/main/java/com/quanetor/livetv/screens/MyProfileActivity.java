/*
 * Shows and edits the signed-in user's profile: setData fills the name, email, phone and picture
 * from the login JSON saved in preferences, and a picture returned by the image picker is
 * re-encoded as Base64 JPEG into imageBase64. Clicking update sends a ProfileRequest built from
 * the fields and imageBase64 through NetworkRequest, and onResponseReceived saves the returned
 * data to preferences before closing the screen. A settings popup offers change password, logout
 * or account deletion; a confirmed deletion arrives in dialogStatusMessage, which sends the delete
 * call, and its success clears all preferences. utils exists only after setData has run from
 * onCreate, so every later step depends on that order.
 */
package com.quanetor.livetv.screens;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.DeleteUserRequest;
import com.quanetor.livetv.bean.LoginResponseModel;
import com.quanetor.livetv.bean.ProfileRequest;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.interfaces.DialogStatusMessageListner;
import com.quanetor.livetv.startup.ChangePasswordActivity;
import com.quanetor.livetv.webservices.NetworkRequest;
import com.quanetor.livetv.webservices.ResponseDO;
import com.quanetor.livetv.webservices.ResponseListner;
import com.quanetor.livetv.webservices.ServiceMethods;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.PickerListener;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import com.github.dhaval2404.imagepicker.util.CameraOptionListener;
import com.github.dhaval2404.imagepicker.util.CancelDialogListener;
import com.github.dhaval2404.imagepicker.util.DismissListener;
import com.github.dhaval2404.imagepicker.util.GalleryOptionListener;
import com.github.dhaval2404.imagepicker.util.NegativeButtonListener;

public class MyProfileActivity extends AppCompatActivity implements ResponseListner, DialogStatusMessageListner {

    @BindView(R.id.img)
    public ImageView img;

    @BindView(R.id.title_tv)
    public TextView title_tv;

    @BindView(R.id.email_edt)
    public EditText email_edt;

    @BindView(R.id.firstname_edt)
    public EditText firstname_edt;

    @BindView(R.id.phone_edt)
    public EditText phone_edt;

    @BindView(R.id.default_img_ll)
    public LinearLayout default_img_ll;

    @BindView(R.id.update_ll)
    public LinearLayout update_ll;

    /**
     * Sent as the picture with every profile update; it starts empty, takes the saved image value
     * in setData and is replaced whenever the picker returns a readable image.
     */
    private String imageBase64="";

    /**
     * Created in setData, so it stays null until onCreate has run; update, delete and response
     * handling all read the user id and saved values through it.
     */
    private PreferenceUtils utils;

    /**
     * String form of the saved sign-up type: "5" locks the phone field in setData and "1" shows
     * the change-password row in the popup, while the empty default matches neither.
     */
    private String SIGNUPTYPE = "";

    /**
     * requestCode is not checked. On success the file behind the returned URI is decoded and
     * re-compressed as JPEG at quality 100, its Base64 text is kept and the image is shown from
     * the URI. Picker errors, cancels and an unreadable file each end in a toast instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String message = null;
        if (resultCode == RESULT_OK) {
            Uri imageUri = data.getData();
            // Only the URI's path component is used, opened as a local file.
            File _file = new File(imageUri.getPath());
            FileInputStream imageStream = null;
            try {
                imageStream = new FileInputStream(_file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (imageStream != null) {
                final Bitmap yourSelectedImage = BitmapFactory.decodeStream(imageStream);
                try {
                    // The stream is closed right after decoding, because the bitmap holds the
                    // pixels from here on.
                    imageStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                yourSelectedImage.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();

                // Base64.DEFAULT inserts line breaks into the text, which is kept exactly as
                // produced.
                imageBase64 = android.util.Base64.encodeToString(byteArray, Base64.DEFAULT);
                img.setImageURI(imageUri);
            } else {
                message = "Try again.";
            }
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            // An error result may carry its own message; with no data or no message, the fallback
            // text is shown.
            if (data != null)
                message = data.getStringExtra(ImagePicker.EXTRA_ERROR);
            if (message == null)
                message = "Unknown Error!";
        } else {
            message = "Task Cancelled";
        }

        if (message != null)
            Common.showToast(this, message);
    }

    /**
     * One handler for every bound click, dispatched on the clicked view's id.
     */
    @OnClick({R.id.back_iv, R.id.camera_iv, R.id.setting_iv, R.id.update_txt, R.id.update_ll})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;

            case R.id.camera_iv: {
                ImagePicker.Builder builder = new ImagePicker.Builder(MyProfileActivity.this);
                builder.compress = true;
                // 1024 * 1024 * 1L is 1,048,576 as a long; with compress on, this and the 1080 by
                // 1080 bounds are the limits the picker receives.
                builder.maxSize = 1024 * 1024 * 1L;
                builder.maxWidth = 1080;
                builder.maxHeight = 1080;
                // with both sources allowed, let the user choose camera or gallery first
                if (builder.mode == ImageProvider.BOTH) {
                    Activity activity = builder.activity;
                    PickerListener listener = new PickerListener(builder);
                    // Throws at once if the builder holds no activity.
                    Intrinsics.checkNotNullParameter(activity, "context");
                    View dialogView = LayoutInflater.from(activity).inflate(2131558504, null);
                    // Each dialog listener gets the same PickerListener made from this builder,
                    // and the two option listeners also get the dialog itself.
                    AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(2131952245).setView(dialogView)
                            .setOnCancelListener(new CancelDialogListener(listener))
                            .setNegativeButton(2131951647, new NegativeButtonListener(listener))
                            .setOnDismissListener(new DismissListener()).show();
                    dialogView.findViewById(2131362422).setOnClickListener(new CameraOptionListener(listener, dialog));
                    dialogView.findViewById(2131362423).setOnClickListener(new GalleryOptionListener(listener, dialog));
                    // Breaking here means builder.start is not called directly while the chooser
                    // dialog is showing.
                    break;
                }
                // Reached only when the mode is not BOTH, so the picker opens straight away and
                // its result arrives in onActivityResult.
                builder.start(ImagePicker.REQUEST_CODE);
                break;
            }

            case R.id.setting_iv:
                showPopupMenu(v);
                break;

            case R.id.update_txt:
            case R.id.update_ll:

                // Only the name is required. The check uses trimmed text, so a name of spaces
                // is rejected here.
                if (TextUtils.isEmpty(firstname_edt.getText().toString().trim())) {
                    Common.showToast(MyProfileActivity.this, getString(R.string.invalid_fullname));
                } else {
                    // Disabling blocks a second request; only an error response re-enables the
                    // button, while the success path finishes the activity.
                    update_ll.setEnabled(false);
                    getUpdateProfile();
                }
                break;

        }
    }

    /**
     * The email is sent untrimmed, while the name and phone are trimmed. The request goes under
     * the "profile_update" key next to an empty "base_url", and this activity is passed as both
     * arguments, so the reply comes back to onResponseReceived.
     */
    private void getUpdateProfile() {
        ProfileRequest request = new ProfileRequest();
        request.setUserId(utils.getStringFromPreference(PreferenceUtils.USERID, ""));
        request.setProfileImage(imageBase64);
        request.setEmail(email_edt.getText().toString());
        request.setFullName(firstname_edt.getText().toString().trim());
        request.setContactNumber(phone_edt.getText().toString().trim());

        HashMap<String, Object> map = new HashMap<>();
        map.put("base_url", "");
        map.put("profile_update", request);

        new NetworkRequest(MyProfileActivity.this, MyProfileActivity.this).callWebServices(ServiceMethods.WS_PROFILEUPDATE, map,true);
    }

    /**
     * Creates utils and parses the saved login JSON with Gson; an empty saved string gives a null
     * model, so the fields stay blank and SIGNUPTYPE stays empty.
     */
    private void setData() {
        title_tv.setText(getString(R.string.myProfile));
        utils = new PreferenceUtils(this);

        PreferenceUtils prefs = new PreferenceUtils(MyProfileActivity.this);
        String loginDataString = prefs.getStringFromPreference(PreferenceUtils.LOGINDATA, "");

        LoginResponseModel model = new Gson().fromJson(loginDataString, LoginResponseModel.class);
        if (model != null) {

            firstname_edt.setText(model.getFullName());
            email_edt.setText(model.getEmail());
            phone_edt.setText(model.getContactNumber());
            SIGNUPTYPE =String.valueOf(model.getSignupType());
            //check if image is not null

            if (model.getProfileImage() != null && !model.getProfileImage().equalsIgnoreCase("")) {
                // A non-empty image that does not start with http is treated as Base64 and decoded
                // to a bitmap; otherwise the picture is loaded from the PROFILEIMG preference
                // rather than from the model's own value.
                if(!model.getProfileImage().startsWith("http")){
                    byte[] decodedString = Base64.decode(model.getProfileImage(), Base64.DEFAULT);
                    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                    img.setImageBitmap(decodedByte);
                }else{
                    Common.LoadImage(utils.getStringFromPreference(PreferenceUtils.PROFILEIMG,""),img,null);
                }
                // The stored value is kept even when it starts with http, so an update made
                // without a new pick sends that same value back.
                imageBase64 = model.getProfileImage();
            }

            // Sign-up type "5" locks the phone number and keeps email editable; other types leave
            // both fields as the layout sets them.
            if (SIGNUPTYPE.equalsIgnoreCase("5")){
                phone_edt.setEnabled(false);
                email_edt.setEnabled(true);
            }
        }
    }

    /**
     * Shows the popup at the top of the anchor's window, offset by 80 and 120. Each option
     * dismisses the popup before acting.
     */
    private void showPopupMenu(View show) {

        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(MyProfileActivity.this.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_layout, null);
        final PopupWindow popupWindow = new PopupWindow(popupView,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                true);

        // using custom layout for popupwindow
        popupWindow.showAtLocation(show, Gravity.TOP, 80, 120);
        LinearLayout changePass_ll = popupView.findViewById(R.id.changePass_ll);
        TextView changePass_txt = popupView.findViewById(R.id.changepassword_txt);
        TextView deleteaccount_txt = popupView.findViewById(R.id.deleteaccount_txt);
        TextView logout_txt = popupView.findViewById(R.id.logout_txt);

        // Made visible only for sign-up type "1"; otherwise the row keeps the visibility set by
        // the layout.
        if (SIGNUPTYPE.equalsIgnoreCase("1")){
            changePass_ll.setVisibility(View.VISIBLE);
        }

        changePass_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                startActivity(new Intent(MyProfileActivity.this, ChangePasswordActivity.class));
            }
        });

        logout_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                Common.logoutAppDialog(MyProfileActivity.this);
            }
        });

        deleteaccount_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // This activity is passed as listener, so a confirmed deletion comes back through
                // dialogStatusMessage.
                Common.deleteAppDialog(MyProfileActivity.this,getString(R.string.deleteuser_msg),MyProfileActivity.this);
            }
        });


        // A touch on the popup's own background also closes it, and returning true consumes that
        // touch.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                popupWindow.dismiss();
                return true;
            }
        });

    }


    /**
     * Sends the account-delete call for the saved user id, wrapped in a DeleteUserRequest under
     * the "user_id" key. blockStatus is not read, so any confirmation leads to the same request.
     */
    @Override
    public void dialogStatusMessage(String blockStatus) {

        DeleteUserRequest request = new DeleteUserRequest();
        request.setUserId(utils.getStringFromPreference(PreferenceUtils.USERID, ""));

        HashMap<String, Object> map = new HashMap<>();
        map.put("base_url", "");
        map.put("user_id", request);

        new NetworkRequest(MyProfileActivity.this, MyProfileActivity.this).callWebServices(ServiceMethods.WS_DELETEACCOUNT, map,true);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Common.setMode(MyProfileActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Binding has to come before setData, which writes to the bound views.
        ButterKnife.bind(this);

        App.getInstance().getmFirebaseAnalytics()
                .setCurrentScreen(this, "Profile Screen", "ProfileActivity");

        setData();
    }



    /**
     * Success is handled by service method: a delete shows the server's status_massage text,
     * clears every preference and calls Common.lunchActivity; an update stores the returned data
     * and finishes. An error from either call re-enables the update button and shows the response
     * text.
     */
    @Override
    public void onResponseReceived(ResponseDO response) {
        if (!response.isError()) {
            if (response.getServiceMethods() == ServiceMethods.WS_DELETEACCOUNT) {

                try {
                    JSONObject jsonObject = new JSONObject(response.getResponse());
                    Common.showToast(MyProfileActivity.this,jsonObject.optString("status_massage",""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // This runs outside the try, so preferences are cleared even when the reply is not
                // valid JSON.
                new PreferenceUtils(this).clearAll();
                Common.lunchActivity(this);

            }  else if(response.getServiceMethods() == ServiceMethods.WS_PROFILEUPDATE){

                try {
                    JSONObject jsonObject = new JSONObject(response.getResponse());
                    Common.showToast(MyProfileActivity.this,jsonObject.optString("status_massage",""));
                    PreferenceUtils prefs = new PreferenceUtils(MyProfileActivity.this);
                    // The saved data object is what setData reads the next time the screen opens,
                    // so the edits carry over.
                    prefs.saveString(PreferenceUtils.LOGINDATA, jsonObject.optJSONObject("data").toString());

                        LoginResponseModel responseModel = new Gson().fromJson(jsonObject.optJSONObject("data").toString(), LoginResponseModel.class);
                        utils.saveString(PreferenceUtils.NAME, responseModel.getFullName());
                        // PROFILEIMG is the value setData loads when the image value starts with
                        // http.
                        utils.saveString(PreferenceUtils.PROFILEIMG, responseModel.getProfileImage());

                        finish();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


        } else {
            update_ll.setEnabled(true);
            Common.showToast(MyProfileActivity.this, response.getResponse());
        }
    }
}
