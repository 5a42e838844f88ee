/*
 * Routes a notification payload for a TargetActivity when run. If the stored isDeepLink flag is
 * set, the payload goes to AppContextHolder.handlePayload, the static deepLinkHandled flag is
 * raised and the activity finishes. If the hybrid flag is set and deepLinkHandled is still false,
 * the activity's target is either opened or its payload handled, and the activity finishes. The
 * deep-link branch has to come first because the flag it raises keeps the hybrid branch from
 * handling the same payload again.
 */
package app.miretix.push;

import com.miretix.AppContextHolder;
import com.miretix.NotificationActionReceiver;
import com.miretix.NotificationHelper2;
import com.miretix.TargetActivity;

import org.json.JSONObject;

public final class DeepLinkRunnable implements Runnable {
    public final TargetActivity activity;
    public final PreferenceUtil preferences;
    public final JSONObject payload;

    public DeepLinkRunnable(TargetActivity activity, PreferenceUtil preferences, JSONObject payload) {
        this.activity = activity;
        this.preferences = preferences;
        this.payload = payload;
    }

    @Override
    public final void run() {
        TargetActivity targetActivity = activity;
        PreferenceUtil preferences = this.preferences;
        JSONObject payload = this.payload;
        String targetActivityClassName = TargetActivity.className;

        if (preferences.getBoolean("isDeepLink")) {
            AppContextHolder.handlePayload(payload.toString(), "", false);
            TargetActivity.deepLinkHandled = true;
            targetActivity.finish();
        }

        if (preferences.getBoolean("hybrid") && !TargetActivity.deepLinkHandled) {
            // This reduces to: open the target when canHandle accepts it or when
            // NotificationHelper2 reports it inactive. Only an active target that canHandle
            // rejects sends the payload to handlePayload instead.
            if (TargetActivity.canHandle(targetActivity.target) && NotificationHelper2.isActive(targetActivity.target)
                    || !NotificationHelper2.isActive(targetActivity.target)) {
                payload.toString();
                String receiverPayload = NotificationActionReceiver.payload;
                TargetActivity.open(targetActivity.target);
            } else
                AppContextHolder.handlePayload(payload.toString(), "", false);
            // Runs after either choice, so the hybrid branch always ends the activity.
            targetActivity.finish();
        }
    }
}
