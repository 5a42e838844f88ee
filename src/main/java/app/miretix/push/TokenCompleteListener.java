/*
 * Handles the finished Firebase token task. A missing or empty token is reported through
 * onFailure. Otherwise the token is saved in preferences and passed to onSuccess. When the token,
 * the stored SDK version marker or the stored app version differs from the current value,
 * isTokenUpdated is first reset to false and both version values are rewritten, so other code can
 * tell that the token must be sent again. An unsuccessful task calls neither callback method.
 */
package app.miretix.push;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.miretix.NotificationHelper2;

public final class TokenCompleteListener implements OnCompleteListener<String> {
    public final Context context;
    public final TokenRequestCallback callback;

    public TokenCompleteListener(final Context context, final TokenRequestCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onComplete(final Task<String> _task) {
        try {
            if (_task.isSuccessful()) {

                final String token = (String) _task.getResult();
                if (token == null || token.isEmpty()) {
                    callback.onFailure("Unable to generate FCM token, there may be something wrong with sender id");
                    return;
                }
                final PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(context);
                // Any one of the three mismatches is enough to reset the flag; the app version
                // comparison ignores case.
                if (!token.equals(preferenceUtil.getString("deviceToken")) ||
                        !"2.6.6".equals(preferenceUtil.getString("IZ_SDK_UPDATE")) ||
                        !preferenceUtil.getString("iz_app_version")
                                .equalsIgnoreCase(NotificationHelper2.getAppVersion(context))) {
                    preferenceUtil.setBoolean("isTokenUpdated", false);
                    preferenceUtil.setString("IZ_SDK_UPDATE", "2.6.6");
                    preferenceUtil.setString("iz_app_version", NotificationHelper2.getAppVersion(context));
                }
                // The token is saved on every successful result, whether or not it changed.
                preferenceUtil.setString("deviceToken", token);
                if (callback != null) {
                    callback.onSuccess(token);
                }
            }

        } catch (final Exception e) {
            // Any exception, including one thrown while reading or writing preferences, is passed
            // to com.miretix.e_2.l and then reported through onFailure when a callback is present.
            com.miretix.e_2.l(context, e.toString(), "FCMTokenGenerator", "getToken");
            if (callback != null) {
                callback.onFailure(e.getMessage());
            }
        }

    }

}
