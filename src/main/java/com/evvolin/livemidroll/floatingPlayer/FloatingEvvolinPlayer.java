package com.evvolin.livemidroll.floatingPlayer;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.os.Build;
import android.util.Log;
import android.util.Rational;

/**
 * Puts the given activity, with its player, into a floating picture-in-picture window. The callers
 * check the channel's enable_pip flag, the app-op and the system feature before creating one.
 */
public class FloatingEvvolinPlayer {

    private static final String TAG = "FloatingEvvolinPlayerPD--";

    public FloatingEvvolinPlayer(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PictureInPictureParams params = new PictureInPictureParams.Builder()
                        .setAspectRatio(new Rational(16, 9))
                        .build();
                activity.enterPictureInPictureMode(params);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activity.enterPictureInPictureMode();
            }
        } catch (Exception e) {
            Log.e(TAG, "enterPictureInPictureMode: " + e);
        }
    }
}
