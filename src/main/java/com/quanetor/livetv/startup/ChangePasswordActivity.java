/*
 * Lets a user set a new password: on a click the two entry fields are read, and when they match
 * and are not empty both are Base64-encoded and sent, together with the stored user id, as a
 * change-password request. The reply comes back through onResponseReceived. On success it shows
 * the server's message and closes the screen; on error it shows the error text and keeps the
 * screen open. The back icon just closes the screen.
 */
package com.quanetor.livetv.startup;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanetor.livetv.App;
import com.quanetor.livetv.R;
import com.quanetor.livetv.bean.ChangePassRequest;
import com.quanetor.livetv.common.Common;
import com.quanetor.livetv.common.PreferenceUtils;
import com.quanetor.livetv.webservices.NetworkRequest;
import com.quanetor.livetv.webservices.ResponseDO;
import com.quanetor.livetv.webservices.ResponseListner;
import com.quanetor.livetv.webservices.ServiceMethods;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity implements ResponseListner {

    /**
     * Both fields are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.password_edt)
    public EditText password_edt;
    @BindView(R.id.cpassword_edt)
    public EditText cpassword_edt;

    /**
     * Both values are sent as Base64 of their UTF-8 bytes, so "ab" goes out as "YWI=". The user id
     * comes from preferences and is empty if none was saved.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void getChangePassword(String newpassword, String retypepassword) {
        ChangePassRequest request = new ChangePassRequest();
        request.setNewPassword(Base64.getEncoder().encodeToString(newpassword.getBytes(StandardCharsets.UTF_8)));
        request.setRetypePassword(Base64.getEncoder().encodeToString(retypepassword.getBytes(StandardCharsets.UTF_8)));
        request.setUserId(new PreferenceUtils(this).getStringFromPreference(PreferenceUtils.USERID, ""));
        HashMap<String, Object> map = new HashMap<>();
        map.put("base_url", "");
        map.put("changePass", request);
        // This activity is both the context and the listener, so the reply arrives in
        // onResponseReceived.
        new NetworkRequest(this, this)
                .callWebServices(ServiceMethods.WS_CHANGEPASS,
                        map, true);

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepass);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        App.getInstance().getmFirebaseAnalytics().setCurrentScreen(this, "ChangePassword Screen", "ChangePasswordActivity");
    }

    @Override
    public void onResponseReceived(ResponseDO rdo) {
        // Only the change-password reply is handled. The screen closes even when the body is not
        // valid JSON, and a missing status_massage gives an empty toast.
        if (!rdo.isError()) {
            if (rdo.getServiceMethods() == ServiceMethods.WS_CHANGEPASS) {
                try {
                    JSONObject object = new JSONObject(rdo.getResponse());
                    Common.showToast(this, object.optString("status_massage", ""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                finish();
            }
        } else {
            // On error the raw response text is shown and the screen stays open for another try.
            Common.showToast(this, rdo.getResponse());
        }
    }

    @OnClick({R.id.back_iv, R.id.changePass_ll, R.id.changepass_txt})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;

            case R.id.changePass_ll:
            case R.id.changepass_txt:

                // Both inputs are trimmed, so surrounding spaces are ignored: " abc" and "abc "
                // count as matching.
                String cp = cpassword_edt.getText().toString().trim();
                String p = password_edt.getText().toString().trim();

                if (cp.equals(p) && !p.equalsIgnoreCase("")) {
                    // getChangePassword uses java.util.Base64, which needs API 26, so below that
                    // level a valid click sends nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        getChangePassword(p, cp);
                    }
                } else {
                    Common.showToast(this, getString(R.string.invalid_password));
                }
                break;

        }
    }
}
